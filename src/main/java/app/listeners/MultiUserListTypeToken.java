/*
 * Gson type token for ArrayList<MultiUserModel>, keeping the element type for deserialization.
 */
package app.listeners;

import com.alvitra.instagramVideoSaver.model.MultiUserModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MultiUserListTypeToken extends TypeToken<ArrayList<MultiUserModel>> {
}
