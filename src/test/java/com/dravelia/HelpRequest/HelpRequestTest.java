/*
 * Drives the plug-in end to end through the stub Server: each test feeds typed lines, captures
 * standard output and checks that each given fragment appears in it. Join lines fire the join
 * event, lines like "bob /request" run a command as that player, and one-word lines run it as the
 * console, which holds every permission node. Fragments span line breaks, so they also fix the
 * order of consecutive messages.
 */
package com.dravelia.HelpRequest;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class HelpRequestTest {
	@Before
	public void start() {
		// Deleting the saved config keeps state from an earlier test out; only the two runs of the
		// last test share the file.
		new File("plugins/HelpRequest/config.yml").delete();
	}

	// Starts a server, types the lines, checks what it printed.
	private void run(String lines, String... parts) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server server = new Server();
		for (String line : lines.split("\n")) {
			server.line(line);
		}
		for (String part : parts) {
			assertTrue(part, out.toString().contains(part));
		}
	}

	@Test
	public void hrShowsTptrToHoldersOnly() throws Exception {
		run("join bob\nbob /hr\n/hr", "admins.\n[bob] There was a total of 0 ", "[CONSOLE] /tptr");
	}

	@Test
	public void requestTellsReceiversOnce() throws Exception {
		run("join staff HelpRequest.recieve\njoin bob\nbob /request\nbob /request\n/request",
				"later.\n[staff] bob has requested help! Type /tptr to teleport to them!\n[bob] You've already", "do this.\n[CONSOLE] Usage");
	}

	@Test
	public void tptrTeleportsOnce() throws Exception {
		run("join staff\njoin bob\nbob /request\nstaff /tptr\nstaff /tptr\n/tptr\n/hr",
				"at 10 64 0\n[staff] You teleport to: bob\n[staff] Nobody has", "player.\n[CONSOLE] Usage", "total of 1 ");
	}

	@Test
	public void restartKeepsRequestAndJoinReminds() throws Exception {
		run("join bob\nbob /request\nstop", "[HelpRequest v1.0.0] Enabled!", "v1.0.0] Disabled!");
		run("join staff HelpRequest.recieve\njoin carl\nstaff /tptr",
				"[staff] bob had requested help while", "[carl] If you need help, please type /request to request help from the staff members.\n[staff] The player");
	}
}
