package app.timeline;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import com.google.gson.reflect.TypeToken;

/**
 * Carries ResponseModel as the type argument of its superclass TypeToken.
 */
public class ResponseModelType extends TypeToken<ResponseModel> {
	public ResponseModelType(FeedDetailActivity.ErrorHandler handler) {
	}
}
