package ru.dorranor.ref.quranuzbek.free;

import java.io.UnsupportedEncodingException;

public class ShuffledTextDecoder {

	//заглушка: здесь должны быть 1024 байта маски, применяемой после перестановки
	byte postMask[] = new byte[1024];

	//заглушка: здесь должен быть порядок перестановки из 1024 индексов
	int shuffleOrder[] = new int[1024];

	//заглушка: здесь должны быть 1024 байта маски, применяемой до перестановки
	byte preMask[] = new byte[1024];

	/**
	 * Works in place and overwrites mixed.
	 */
	public String decode(byte[] mixed) {
		int totalLength = mixed.length;
		//пробег по длине текста
		for (int pos, i = 1; i <= totalLength; i++) {
			// pos ends as i mod 1024, so byte j is masked with preMask[(j+1) mod 1024]; byte 1023
			// uses index 0.
			for (pos = i; pos >= 1024; pos -= 1024) {}
			mixed[i - 1] = (byte) (mixed[i - 1] ^ this.preMask[pos]);
		}
		//производит перестановку байтов внутри блоков по 1024 байта в тексте
		int buffer[] = new int[1024];
		for (int block = 0; block < totalLength; block += 1024) {
			int blockLength = totalLength - block;
			if (blockLength > 1024) blockLength = 1024;
			//установить порядок знаков в зависимости от величины блока
			int m = 0;
			// Keeps only shuffleOrder entries below blockLength, in their order, so a short last
			// block gets a shortened order.
			for (int k = 0; k <= 1023; k++)
				if (this.shuffleOrder[k] < blockLength) {
					buffer[m] = this.shuffleOrder[k];
					m++;
				}
			// Swaps run from the last position down and must stay in this order to undo the
			// shuffle.
			for (int n, i = blockLength; --i >= 0; ) {
				n = mixed[i + block];
				mixed[i + block] = mixed[buffer[i] + block];
				mixed[buffer[i] + block] = (byte) n;
			}
		}
		//пробег по длине текста
		for (int i = 1, pos; i <= totalLength; i++) {
			for (pos = i; pos >= 1024; pos -= 1024) {}
			mixed[i - 1] = (byte) (mixed[i - 1] ^ this.postMask[pos]);
		}
		//убрать последние 24 байта каждого блока
		byte[] trimmed = new byte[totalLength -
				((totalLength - 1) / 1024 * 24 + 24)];

		// Each block loses its last 24 bytes: 2000 bytes give blocks of 1024 and 976, leaving
		// 1952.
		for (int m = 0, p, i = 0;
				i < totalLength; i++) {
			p = i / 1024 * 1024;
			int l = totalLength - p;
			if (l > 1024) l = 1024;
			if (i < p + l - 24) {
				trimmed[m] = mixed[i];
				m++;
			}
		}
		String str = "error while decoding";
		try {
			str = new String(trimmed, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return str;
	}
}
