/*
 * Drives the plugin end to end: each test boots a fresh StandInServer, which enables main through
 * plugin.yml, feeds it join, tp, command and chat lines, and searches the printed output. Every
 * output line starts with its receiver in brackets, console or a player name, and markers such as
 * title:, sound:, teleport:, gamemode: and kicked: record calls the plugin made on a player. In a
 * join line the word op passes every permission check. The hub yml file stays on disk from one run
 * to the next.
 */
package galdaren.de.groundsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.Test;

/**
 * Each command and chat listener of the plugin, run as the stand-in server runs it: plugin.yml loads
 * main, then players act.
 */
class PluginTest {

	/**
	 * Each call boots a new StandInServer with nobody online and enables main again; output is
	 * written and read as UTF-8 so that § and » compare exactly.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer server = StandInServer.load(new PrintStream(bytes, true, "UTF-8"));
		for (String line : lines) {
			server.line(line);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * A limit of -1 keeps trailing empty pieces, so pieces minus one is the number of
	 * non-overlapping matches: 'x§3\n§3\n' split on '§3\n' gives 'x', '', '', so 2. Pattern.quote
	 * makes [, | and § literal.
	 */
	private static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	void enableAnswersEveryCommandAndPrintsTheBanner() throws Exception {
		String[] commands = { "tc", "cc", "muteall", "antihackermodus", "ping", "gm", "Report", "sethub", "hub", "spawn",
				"lobby", "l", "netzwerk", "kickall" };
		String[] lines = new String[commands.length + 1];
		// Admin is op, so each command runs past its permission check; command lookup lowercases
		// names, so 'Report' finds its command too.
		lines[0] = "join Admin 5 op";
		for (int i = 0; i < commands.length; i++) {
			lines[i + 1] = "Admin /" + commands[i] + " aus";
		}
		String out = run(lines);
		// main prints the banner to the console while it enables, before any player line.
		assertTrue(out.startsWith("[console] §e******************************\n[console] §2System by : Tannenwerk !\n"));
		assertFalse(out.contains("Unknown command"));
		// kickall comes last and kicks Admin with aus as the reason, so nothing prints after it.
		assertTrue(out.endsWith("[Admin] kicked: aus\n"));
	}

	@Test
	void teamChatReachesSupportersOnly() throws Exception {
		String out = run("join Sup 1 tannenwerk.supporter", "join Guest 1", "Sup /tc Hallo Team", "Sup /tc", "Guest /tc x");
		assertTrue(out.contains("[Sup] §8TannenwerkTeamChat§r§8 §7| Sup§8» Hallo Team\n"));
		// One hit only: Guest got no copy, and the call without text sent no team line.
		assertEquals(1, count(out, "TeamChat"));
		assertTrue(out.contains("[Sup] §2§lTannenwerk §r§7» §2Nutze /tc §7[§2Nachricht§7]"));
		assertTrue(out.contains("[Guest] §2§lTannenwerk §7§r» §4Du hast keine Rechte !"));
	}

	@Test
	void clearChatPushesBlankLinesThenNamesWhoCleared() throws Exception {
		String out = run("join Sup 1 tannenwerk.supporter", "Sup /cc", "join Guest 1", "Guest /cc");
		// new String(new char[54]) is 54 NUL characters, each replaced by one blank '§3' line. So
		// Sup must get 54 blanks, the notice and one more blank, while Guest, who joined later,
		// gets none; 54 plus 1 gives the 55 counted below.
		assertTrue(out.contains(new String(new char[54]).replace("\0", "[Sup] §3\n")
				+ "[Sup] §2§lTannenwerk §r§7» Chat geleert von  §2Sup§7!\n[Sup] §3\n[Guest]"));
		assertEquals(55, count(out, "[Sup] §3\n"));
		// This refusal arrives as a title through TitleAPI, not as chat.
		assertTrue(out.endsWith("[Guest] title: §2§lTannenwerk §r§7» §4Dazu hast du keine Rechte !\n"));
	}

	@Test
	void chatShowsTheFirstMatchingRankTag() throws Exception {
		String out = run("join Mod 1 tannenwerk.owner tannenwerk.moderator", "join Boss 1 tannenwerk.owner", "join Guest 1",
				"Mod hi", "Boss ho", "Guest na", "Guest 100% dabei");
		// Mod holds both owner and moderator yet shows Moderator, so the moderator tag is tested
		// before the owner one.
		assertTrue(out.contains("[Guest] §2Moderator §8| §7Mod §8» §fhi\n"));
		assertTrue(out.contains("[Guest] §4§lOwner§r §8| §7Boss §8» §fho\n"));
		assertTrue(out.contains("[Mod] §7Spieler §8| §7Guest §8» §fna\n"));
		// A % typed in chat must come through as typed.
		assertTrue(out.contains("[Mod] §7Spieler §8| §7Guest §8» §f100% dabei\n"));
	}

	@Test
	void antiHackerModeSwitchesSpectatorAndSurvival() throws Exception {
		String out = run("join Sup 1 tannenwerk.supporter", "join Guest 1", "Sup /antihackermodus an",
				"Sup /antihackermodus aus", "Sup /antihackermodus", "Guest /antihackermodus an");
		// These consecutive lines fix the order: an switches to spectator and aus back to
		// survival, each followed by its notice, and no argument gives only the usage.
		assertTrue(out.contains("[Sup] gamemode: SPECTATOR\n[Sup] §2§lTannenwerk§r§7 » Du bist nun auf Hacker verfolgung !\n"
				+ "[Sup] gamemode: SURVIVAL\n[Sup] §2§lTannenwerk§r§7 » Verfolgungs-Jagt beendet !\n"
				+ "[Sup] §2§lTannenwerk §7§r» Nutze /antihackermodus §2An §7oder §4Aus §7!\n"));
		assertFalse(out.contains("[Guest] gamemode"));
		assertTrue(out.contains("[Guest] title: §2§lTannenwerk §r§7» §4Dazu hast du keine Rechte !"));
	}

	@Test
	void reportReachesModeratorsWithTheWholeReason() throws Exception {
		String out = run("join Mod 1 tannenwerk.moderator", "join Guest 1", "Guest /report Mod spammt im Chat",
				"Guest /report Mod", "Guest /report Nobody x");
		// The reason is every word after the player's name, joined again with spaces.
		assertTrue(out.contains("[Mod] §2Tannenwerk §7» §a Guest§7 hat §cMod§7, Wegen '§3 : spammt im Chat§7' reportet\n"));
		// The report without a reason and the one naming an offline player reach nobody.
		assertEquals(1, count(out, "reportet"));
		assertTrue(out.contains("[Guest] §2Tannenwerk §7» §2Fertig ein Supporter oder Mod wird sich darum kümmern :) !"));
		assertTrue(out.contains("[Guest] §2Tannenwerk §7» §7 Gib §a/Report §eSpieler §eGrund§8 §7an!"));
		assertTrue(out.contains("[Guest] §2Tannenwerk §7» §7 Der Spieler §eNobody§7 ist nicht online!"));
	}

	@Test
	void pingTellsEachPlayerHisOwn() throws Exception {
		String out = run("join A 42", "join B 120", "A /ping", "B /ping");
		// Each player sees the ping from his own join line, 42 and 120.
		assertTrue(out.contains("[A] §2Tannenwerk §7» §7Dein Ping : §a42 ms\n[B] §2Tannenwerk §7» §7Dein Ping : §a120 ms\n"));
	}

	@Test
	void gmSetsTheModeOfEachNumber() throws Exception {
		String out = run("join Admin 1 tannenwerk.admin", "join Guest 1", "Admin /gm 0", "Admin /gm 1", "Admin /gm 2",
				"Admin /gm 3", "Admin /gm 4", "Admin /gm", "Guest /gm 1");
		assertTrue(out.contains("[Admin] gamemode: SURVIVAL\n[Admin] §2Tannenwerk §7» §7Du bist nun im Spielmodus §2SURVIVAL §7!\n"));
		// The (?m) regex deletes every line lacking 'gamemode: ', leaving exactly four mode
		// changes in the order 0 to 3, with none for /gm 4 or the bare /gm.
		assertEquals("[Admin] gamemode: SURVIVAL\n[Admin] gamemode: CREATIVE\n[Admin] gamemode: ADVENTURE\n"
				+ "[Admin] gamemode: SPECTATOR\n", out.replaceAll("(?m)^(?!.*gamemode: ).*\n", ""));
		assertEquals(2, count(out, "[Admin] §2Tannenwerk §7» Nutze /gm §20§7, §21§7, §22 §7oder §23 §7!\n"));
		assertTrue(out.endsWith("[Guest] " + main.noPerms + "\n"));
	}

	@Test
	void hubCommandsBringBackToTheStoredHub() throws Exception {
		// The first /hub must find no hub, so the file is deleted beforehand; delete's false for a
		// missing file is ignored.
		new File("plugins//Tannenwerk//tannenhub.yml").delete();
		// back moves Guest to world 9 9 9 before each hub command, so every teleport below is a
		// real move.
		String back = "tp Guest world 9 9 9 0 0";
		String out = run("join Admin 1 tannenwerk.admin", "join Guest 1", "Guest /hub", "Guest /sethub",
				"tp Admin nether 1.5 2 3 4 5", "Admin /sethub", back, "Guest /hub", back, "Guest /spawn", back,
				"Guest /lobby", back, "Guest /l");
		// Before any hub is stored, /hub answers with a hint and the anvil sound, and Guest's own
		// /sethub is refused.
		assertTrue(out.contains("[Guest] §4Nutze zuerst /sethub :)\n[Guest] sound: ANVIL_LAND\n[Guest] " + main.noPerms));
		assertTrue(out.contains("[Admin] §2Tannenwerk §7: §2Der Hub wurde gesetzt !"));
		// /hub, /spawn, /lobby and /l all land Guest on the stored nether spot with yaw 4 and
		// pitch 5; teleport prints floats, so 2 reads 2.0.
		assertEquals(4, count(out, "[Guest] teleport: nether 1.5 2.0 3.0 4.0 5.0\n"
				+ "[Guest] §2Tannenwerk §7: §2Du bist nun wieder am Hub !\n[Guest] sound: LEVEL_UP\n"));
	}

	@Test
	void globalMuteCancelsChatButLetsAnOpThrough() throws Exception {
		String off = "[Guest] title: §2SCHREIBEN §8[§2AN§8]\n";
		String on = "[Guest] title: §4SCHREIBEN §8[§4AUS§8]\n";
		String out = run("join Sup 1 tannenwerk.supporter", "join Op 1 op", "join Guest 1", "Guest /muteall an",
				"Sup /muteall an", "Guest eins", "Op zwei", "Sup /muteall aus", "Guest drei", "Sup /muteall",
				"Guest vier", "Sup /muteall");
		assertTrue(out.contains("[Guest] §2§lSternhain §r§7» §4Dazu hast du keine Rechte !\n[Sup] §2§lTannenwerk"));
		// an mutes and aus unmutes, then each bare /muteall toggles, so muting and unmuting each
		// happen twice.
		assertEquals(2, count(out, "[Guest] §2§lTannenwerk §r§7» §2Sie können nun nicht mehr schreiben !\n"));
		assertEquals(2, count(out, on));
		assertEquals(2, count(out, "[Guest] §2§lTannenwerk §r§7» §2Sie können nun schreiben !\n"));
		assertEquals(2, count(out, off));
		assertFalse(out.contains("eins") || out.contains("vier"));
		assertTrue(out.contains("[Guest] §ePremium §8| §7Op §8» §fzwei\n"));
		assertTrue(out.contains("[Guest] §7Spieler §8| §7Guest §8» §fdrei\n"));
		// The order proves that zwei was sent after muting, yet still broadcast for the op, and
		// that drei came after unmuting.
		assertTrue(out.indexOf(on) < out.indexOf("zwei") && out.indexOf(off) < out.indexOf("drei"));
	}

	@Test
	void netzwerkBroadcastsForTheOwnerOnly() throws Exception {
		String out = run("join Owner 1 tannenwerk.owner", "join Guest 1", "Owner /netzwerk Wartung um 20 Uhr", "Owner /netzwerk",
				"Guest /netzwerk x", "console /netzwerk Neustart");
		assertTrue(out.contains("[Guest] §c§lNetzwerk §7: §7Wartung um 20 Uhr\n"));
		assertTrue(out.contains("[Owner] §cNutze /netzwerk [Nachricht]\n"));
		assertTrue(out.endsWith("[Guest] §c§lNetzwerk §7: §7Neustart\n"));
		// Owner and Guest each get the owner's and the console's broadcasts; Guest's attempt and
		// the bare call add none.
		assertEquals(4, count(out, "Netzwerk §7"));
	}

	@Test
	void kickAllKicksEveryoneWithTheReason() throws Exception {
		String out = run("join Mod 1 tannenwerk.moderator", "join Guest 1", "Guest /kickall x", "Mod /kickall", "Guest na",
				"Mod /kickall Wartung");
		// Guest's refusal is followed straight by his chat line na, so Mod's bare /kickall printed
		// nothing.
		assertTrue(out.contains("[Guest] §2§lTannenwerk§r§7 » §4Dazu hast du keine Rechte !\n[Mod] §7Spieler"));
		// The sender is kicked as well, after his confirmation, with the argument as the reason.
		assertTrue(out.endsWith("na\n[Mod] §2§lTannenwerk §r§7» §cAlle wurden gekickt !\n[Mod] kicked: Wartung\n[Guest] kicked: Wartung\n"));
		assertEquals(2, count(out, "kicked:"));
		// In a fresh run the console may use kickall; it gets the confirmation and is not kicked.
		assertTrue(run("join Guest 1", "console /kickall Ende").endsWith("[console] §2§lTannenwerk §r§7» §cAlle wurden gekickt !\n[Guest] kicked: Ende\n"));
	}
}
