/*
 * Boots the stub server with a config.yml written per test and drives the plug-in through typed
 * lines whose printed output is captured. "press" clicks whatever block the player faces and
 * prints the player's block position; other lines run commands. The server puts a stone button at
 * 0 2 2 before a player at 0.5 1 0.5 facing yaw 0.
 */
package pl.draroRex.draroRexRandomTpv3;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl.draroRex.draroRexRandomTpv3.data.ConfigManager;
import pl.draroRex.draroRexRandomTpv3.data.FileData;
import pl.draroRex.draroRexRandomTpv3.events.RandomTeleportEvent;
import server.Server;

public class RandomTpTest {

	/**
	 * Must match plugins/<name> from plugin.yml, the folder JavaPlugin.getDataFolder uses.
	 */
	private final File cfg = new File("plugins/draroRexRandomTp/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		cfg.delete();
		FileData.blocs.clear();
		// From here on, both messages to the player and press results print into out.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		cfg.delete();
	}

	private void start(String config) throws Exception {
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), config.getBytes());
		Server.start();
	}

	private String run(String line) {
		out.reset();
		Server.run(line);
		return out.toString();
	}

	private void pressTakesTo(String where) {
		assertTrue(run("press").contains("stands at " + where));
	}

	/**
	 * Facing yaw 0 means +z, so x 0.5 targets the stone button at 0 2 2 and x 1.5 the wood one at
	 * 1 2 2.
	 */
	private void standAt(double x) {
		Server.player.location = new Location(Server.world, x, 1, 0.5);
	}

	private String saved() throws Exception {
		return new String(Files.readAllBytes(cfg.toPath()));
	}

	@Test
	public void enableReadsExistingConfigAndRegistersCommand() throws Exception {
		start("{x: {min: 5, max: 5}, z: {min: -7, max: -7}, Buttons: [world@0@2@2]}");
		// Facing -z, the level ray meets only air, so no button is pressed and the player stays at
		// 0 1 0.
		Server.player.yaw = 180;
		pressTakesTo("0 1 0");
		Server.player.yaw = 0;
		// Pinned bounds give x 5 and z -7; that column has no placed block, so the surface y is 0
		// + 1 = 1.
		pressTakesTo("5 1 -7");
		assertTrue(run("randomtp").contains("randomtp setbutton"));
	}

	@Test
	public void buttonTeleportsInsideRangeAndTellsListeners() throws Exception {
		start("{x: {min: 10, max: 12}, z: {min: -3, max: -2}, Buttons: [world@0@2@2]}");
		final RandomTeleportEvent[] got = new RandomTeleportEvent[1];
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(RandomTeleportEvent e) {
				got[0] = e;
			}
		}, Server.plugin);
		run("press");
		Location l = Server.player.location;
		assertTrue(l.getBlockX() >= 10 && l.getBlockX() <= 12 && l.getBlockZ() >= -3 && l.getBlockZ() <= -2);
		// The event must hold the very player and Location object the teleport stored.
		assertSame(Server.player, got[0].getPlayer());
		assertSame(l, got[0].getTpLocation());
	}

	@Test
	public void randomtpHelpUsageAndPermission() throws Exception {
		start("{}");
		assertTrue(run("randomtp").contains("randomtp delbutton"));
		assertTrue(run("randomtp foo").contains("/randomtp [setbutton|delbutton]"));
		// Without op every permission check fails, so setbutton must answer with a message naming
		// the permission after the §a color code.
		Server.player.op = false;
		assertTrue(run("randomtp setbutton").contains("(\u00A7adraroRexRandomTp.cmd"));
	}

	@Test
	public void setbuttonSavesStoneAndWoodButtons() throws Exception {
		start("{x: {min: 5, max: 5}, z: {min: 5, max: 5}}");
		Server.world.blocks.put(new Location(Server.world, 1, 2, 2), Material.WOOD_BUTTON);
		assertTrue(run("randomtp setbutton").endsWith("created!\n"));
		standAt(1.5);
		run("randomtp setbutton");
		String buttons = saved();
		assertTrue(buttons.contains("[world@0@2@2, world@1@2@2]"));
		pressTakesTo("5 1 5");
		standAt(0.5);
		pressTakesTo("5 1 5");
		// Facing away from every button, setbutton must refuse and leave the saved file unchanged.
		Server.player.yaw = 180;
		assertTrue(run("randomtp setbutton").contains("look on the button!"));
		assertEquals(buttons, saved());
	}

	@Test
	public void reloadTakesEditedRangeThenDelbuttonRemovesButton() throws Exception {
		start("{Buttons: [world@0@2@2]}");
		Files.write(cfg.toPath(), "{x: {min: 9, max: 9}, z: {min: 9, max: 9}, Buttons: [world@0@2@2]}".getBytes());
		ConfigManager.reloadConfig();
		pressTakesTo("9 1 9");
		standAt(0.5);
		assertTrue(run("randomtp delbutton").endsWith("deleted!\n"));
		assertTrue(saved().contains("Buttons: []"));
		pressTakesTo("0 1 0");
	}
}
