/*
 * Tests ShuffledTextDecoder twice: once with its default keys on two blocks of known text, and
 * once with masks and shuffle order overwritten on a fresh instance, so that a short ASCII input
 * shows where each mask lands.
 */
package ru.dorranor.ref.quranuzbek.free;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ShuffledTextDecoderTest {

	@Test
	public void decodesTwoBlocksWithShippedKeys() {
		// Each я takes two UTF-8 bytes, so 500 of them fill 1000 bytes of the first 1024-byte
		// block.
		String first = "я".repeat(500);
		String second = "Привет, мир";
		byte[] firstBytes = first.getBytes(StandardCharsets.UTF_8);
		byte[] secondBytes = second.getBytes(StandardCharsets.UTF_8);
		// Each block is its text and 24 zero bytes, moved right by one, as the shipped keys undo.
		byte[] mixed = new byte[1024 + secondBytes.length + 24];
		System.arraycopy(firstBytes, 0, mixed, 1, 1000);
		System.arraycopy(secondBytes, 0, mixed, 1025, secondBytes.length);
		assertEquals(first + second, new ShuffledTextDecoder().decode(mixed));
	}

	@Test
	public void appliesMasksAtNextIndexAroundShortenedShuffle() {
		ShuffledTextDecoder decoder = new ShuffledTextDecoder();
		// 0x20 is the ASCII case bit, so each mask set here toggles the case of one letter.
		decoder.preMask[2] = 0x20;
		decoder.postMask[1] = 0x20;
		decoder.postMask[2] = 0x20;
		decoder.shuffleOrder[0] = 1023;
		decoder.shuffleOrder[1] = 1;
		// Premasked: "aBcd...z"; the order [1, 0, 0, ...] gives "cBd...za"; postmasked and cut: "Cb".
		byte[] mixed = "abcdefghijklmnopqrstuvwxyz".getBytes(StandardCharsets.US_ASCII);
		assertEquals("Cb", decoder.decode(mixed));
	}
}
