/*
 * Writes small files in the property syntax into a JUnit temp folder. It checks that load succeeds
 * on good input with the expected entries, and fails on malformed or missing files.
 */
package com.quaviza.smrcalc.model.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading files in the project's property syntax through lexer, parser and interpreter.
 */
class PropertyFileTest {

	@TempDir
	Path dir;

	@Test
	void loadGivesTheEntriesWithDottedNamesInheritedTypesAndValues() throws IOException {
		// A type in angle brackets goes with the next name. Names inside braces are joined to the
		// outer name with dots and take its type unless they carry their own. Quoted text runs
		// from ' to `, and the bar sequences stand for the characters seen in the expected name.
		// Values in parentheses, even when grouped between backslash and slash, become one flat
		// list.
		PropertyFile file = write(
				"[the roof of the demo]\n" +
				"<Roof> $roof = {\n" +
				"\t$name = 'Stra|se 1 (|'Nord|`)`\n" +
				"\t$size = (#width '12.5`)\n" +
				"\t$zones = \\('F` 'G`) ('H` #field)/\n" +
				"\t<Color> $colors = { $f = 'gelb` }\n" +
				"}\n");

		assertTrue(file.load());
		assertEquals(Arrays.asList(
				new PropertyEntry("Roof", "roof.name", "Straße 1 ('Nord`)"),
				new PropertyEntry("Roof", "roof.size", "width", "12.5"),
				new PropertyEntry("Roof", "roof.zones", "F", "G", "H", "field"),
				new PropertyEntry("Color", "roof.colors.f", "gelb")),
				file.getEntries());
	}

	@Test
	void malformedOrMissingFilesAreRefused() throws IOException {
		// A missing file and each malformed sample make load return false: an unclosed quote, an
		// unclosed comment, an unquoted number, two entries on one line. The sample text serves as
		// the assertion message.
		assertFalse(new PropertyFile(new File(dir.toFile(), "missing.txt")).load());
		for (String malformed : new String[] {
				"$a = 'Dachfläche`",
				"$a = 'x` [open comment",
				"$a = 12",
				"$a = 'x` $b = 'y`" }) {
			assertFalse(write(malformed).load(), malformed);
		}
	}

	/**
	 * Each call makes a uniquely named file in the temp folder, which JUnit deletes after the
	 * test.
	 */
	private PropertyFile write(String contents) throws IOException {
		Path path = Files.createTempFile(dir, "test", ".properties");
		Files.write(path, contents.getBytes(StandardCharsets.UTF_8));
		return new PropertyFile(path.toString());
	}
}
