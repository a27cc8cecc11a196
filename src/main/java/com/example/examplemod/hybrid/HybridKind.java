package com.example.examplemod.hybrid;

import java.util.Locale;

/** The hybrid kinds; {@link #id} is the registry and texture name. */
public enum HybridKind {
	WILDFANG, CROWFANG, CLUCKCLAW, ROOSTERSTEED;

	public final String id = name().toLowerCase(Locale.ROOT);
}
