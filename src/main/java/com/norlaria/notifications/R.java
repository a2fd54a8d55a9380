package com.norlaria.notifications;

public final class R {
	private R() {
	}
}
