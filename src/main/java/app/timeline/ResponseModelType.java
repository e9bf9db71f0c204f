package app.timeline;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import e.d.e.d0.a;

/**
 * Carries ResponseModel as the type argument of its superclass a.
 */
public class ResponseModelType extends a<ResponseModel> {
	public ResponseModelType(TimelineFragment.ErrorHandler handler) {
	}
}
