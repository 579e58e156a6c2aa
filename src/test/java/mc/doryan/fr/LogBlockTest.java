/*
 * Drives the plugin end to end through the server's main: each run feeds player actions as stdin
 * lines, then the assertions check captured stdout and the saved blocks.yml. Runs within one test
 * share the temp folder, so a second run acts as a restart that reloads earlier records.
 */
package mc.doryan.fr;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogBlockTest {

	@TempDir
	Path server;

	/**
	 * Writes the update reply to a file named 32909 and points logblock.updater at the folder, so
	 * the check reads file:<temp>/32909; stdin and stdout are swapped process-wide and not
	 * restored.
	 */
	String run(String spigotAnswer, String... lines) throws Exception {
		Files.writeString(server.resolve("32909"), spigotAnswer);
		System.setProperty("logblock.updater", server.toUri().toString());
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[] { server.toString() });
		return out.toString();
	}

	@Test
	void cardNeedsPermission() throws Exception {
		String out = run("1.0", "op join survival op", "bob join survival", "op /logblock", "bob /logblock", "console /logblock");
		assertTrue(out.contains("Version: 1.0\n[op] Update: this plugin does not have update !"));
		assertTrue(out.endsWith("[bob] [LogBlock] You don't have permission !\n"));
	}

	@Test
	void placedBlockIsFoundByInfoAfterRestart() throws Exception {
		// The first run only logs bob's creative placement; the second run must find it in
		// blocks.yml.
		run("1.0", "bob join creative", "bob place w 1 2 3 oak_log");
		String out = run("1.0", "op join survival op", "op /logblock info", "op break w 1 2 3", "op /logblock info", "op break w 1 2 4");
		assertTrue(out.contains("Type: OAK LOG\n[op] Author: bob\n"));
		assertTrue(out.contains("GameMode: CREATIVE\n[op] Location: w, 1.0, 2.0, 3.0"));
		assertTrue(out.contains("-\n[op] (break cancelled)"));
		assertTrue(out.endsWith("player) !\n[op] (break cancelled)\n"));
	}

	@Test
	void breakingRemovesOnlyThatRecord() throws Exception {
		// Stone and oak log are broken, the stone at 5 5 5 is a cancelled placement, and the dirt
		// break is pre-cancelled, so only dirt and glass should stay logged.
		String out = run("1.0", "op join survival op", "op place w 1 1 1 stone", "op place w 2 2 2 oak_log", "op place w 3 3 3 dirt",
				"op break w 1 1 1", "op place w 4 4 4 glass", "op break w 2 2 2",
				"op place w 5 5 5 stone protected", "op break w 3 3 3 dirt protected", "op /logblock info", "op break w 3 3 3");
		assertTrue(out.contains("Type: DIRT"));
		String blocks = Files.readString(server.resolve("plugins/LogBlock/blocks.yml"));
		assertFalse(blocks.matches("(?s).*(STONE|OAK_LOG).*"));
		assertTrue(blocks.contains("GLASS"));
	}

	@Test
	void opIsToldOfNewerVersion() throws Exception {
		assertTrue(run("1.1", "op join survival op").endsWith("/resources/32909\n"));
		assertEquals("", run("1.1", "bob join survival"));
		assertEquals("", run("1.0", "op join survival op"));
		assertFalse(run("", "op join survival op").contains("[op]"));
	}
}
