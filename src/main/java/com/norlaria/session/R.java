package com.norlaria.session;

public final class R {




    private R() {
    }
}
