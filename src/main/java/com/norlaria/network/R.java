package com.norlaria.network;

public final class R {
	private R() {
	}

	public static final class raw {
		public static int countries = 0x7f120003;

		private raw() {
		}
	}
}
