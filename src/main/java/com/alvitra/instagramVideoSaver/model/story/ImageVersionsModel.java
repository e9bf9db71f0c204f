/*
 * Wraps the "candidates" array of image variants. The list is null, not empty, when the key is
 * missing.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageVersionsModel implements Serializable {
    @SerializedName("candidates")
    public ArrayList<CandidatesModel> candidates;

    public ArrayList<CandidatesModel> getCandidates() {
        return candidates;
    }
}
