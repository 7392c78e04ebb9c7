package net.mellanor.commands;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.mellanor.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Dev
  implements CommandExecutor
{
  String prefix;
  Plugin plugin = Main.getPlugin(Main.class);
  
  public Dev()
  {
     prefix = plugin.getConfig().getString(strings[ints[0]]);
  }

 private static String[] strings;
 private static int[] ints;

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      return ints[0] != 0;
    }
    Player p = (Player)sender;
    p.sendMessage(prefix + strings[ints[1]]);
    
    return ints[1] != 0;
  }

  static {
   initInts();
   initStrings();
  }

  // Base64-decodes the input, then XORs it with the repeated key
  private static String xorDecode(String str, String sKey) {
   str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
   StringBuilder decoded = new StringBuilder();
   char[] keyChars = sKey.toCharArray();
  int keyIndex = ints[0];
   char[] chars = str.toCharArray();
   int length = chars.length;
   int i = ints[0];
   while (Dev.lessThan(i, length)) {
    char c = chars[i];
    decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
    ++keyIndex;
    ++i;
    if ("   ".length() <= 0) {
     return null;
    }
   }
   return String.valueOf(decoded);
  }

  private static void initInts() {
   ints = new int[3];
   ints[0] = (0x6b ^ 0x5b ^ (0xb7 ^ 0xa0)) & (68 + 80 - 61 + 78 ^ 54 + 0 - -69 + 7 ^ -" ".length());
   ints[1] = " ".length();
   ints[2] = "  ".length();
  }

  private static void initStrings() {
   strings = new String[ints[2]];
   strings[ints[0]] = Dev.xorDecode("IjQtPzs+", "RFHY");
   strings[ints[1]] = Dev.xorDecode("w7dQAy4xFnAXOzM/DD5HICcrRTQCISM0CiACM2Y6HHDDgDUrPQk8BjkpKsOCZ0k=", "PgWFXe");
  }

  private static boolean lessThan(int n, int n2) {
   return n < n2;
  }
}
