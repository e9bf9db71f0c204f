package com.alvitra.instagramVideoSaver.activity;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * The type of FullViewActivity's single-post observer; FullViewResponseType takes it.
 */
public abstract class FullViewDataCallback extends DisposableObserver<JsonObject> {
}
