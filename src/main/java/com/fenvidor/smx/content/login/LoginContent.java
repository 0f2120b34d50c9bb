/*
 * Content element for a login screen that carries the scene the login started from. builder()
 * returns a builder already set with the login atom and a fixed base URL, and adapter wraps the
 * login element type adapter for Gson.
 */
package com.fenvidor.smx.content.login;

import app.atom.Universe;

import app.basic.ContentElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.login.source.LoginScene;

import app.target.PageElement;

public abstract class LoginContent extends ContentElement {
    public static final String ATOM = "LoginElement";

    public static abstract class Builder extends ContentElement.ContentElementBuilder<Builder, LoginContent> {
        public abstract Builder loginFrom(LoginScene loginScene);
    }

    public abstract LoginScene loginFrom();

    public static Builder builder() {
        return new AbstractLoginElement.LoginElementBuilderImpl().atom(Universe.atom(ATOM)).url("https://ws.scoreboard.example/v8_2_0/");
    }

    public static TypeAdapter<LoginContent> adapter(Gson gson) {
        return PageElement.adapter(new LoginElementGsonBase.LoginElementTypeAdapter(gson));
    }
}
