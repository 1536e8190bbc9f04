/*
 * Reads the whole file named by the first argument, decodes it with ShuffledTextDecoder and prints
 * the resulting text.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import ru.dorranor.ref.quranuzbek.free.ShuffledTextDecoder;

public class DecodeFile {

	public static void main(String[] args) throws Exception {
		byte[] mixed = Files.readAllBytes(Path.of(args[0]));
		System.out.println(new ShuffledTextDecoder().decode(mixed));
	}
}
