/*
 * Gson type token for ResponseModel, used where Gson needs a Type.
 */
package app.listeners;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import com.google.gson.reflect.TypeToken;

public class ResponseModelTypeToken extends TypeToken<ResponseModel> {
}
