package garlavia;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/*Reads and writes the corpus, list and result files (UTF-8) */

public class FilesInOut {

	/*
	 * Gives the file's text with every line ending in "\n", or "" when the file can't be read.
	 * The flag is not needed for reading (every caller passes false).
	 */
	public static String readFile(String path, boolean flag) {
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append("\n");
			}
		} catch (IOException e) {
			System.out.println("Unable to read file " + path);
			return "";
		}
		return text.toString();
	}

	/*
	 * Writes text to the file: append false replaces the content, true adds to it
	 */
	public static void writeFile(String path, String text, boolean append) {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8)) {
			writer.write(text);
		} catch (IOException e) {
			System.out.println("Unable to write file " + path);
		}
	}

	public static void addToFile(String path, String text, boolean append) {
		writeFile(path, text, append);
	}
}
