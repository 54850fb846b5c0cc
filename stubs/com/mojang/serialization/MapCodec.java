// Stand-in for DataFixerUpper's MapCodec: a unit codec, carrying the one value it decodes to.
package com.mojang.serialization;

public record MapCodec<A>(A value) {
	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>(value);
	}
}
