package net.mellanor.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.mellanor.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class MLG
  implements CommandExecutor
{
  String prefix;
  Plugin plugin = Main.getPlugin(Main.class);
  
  public MLG()
  {
     prefix = plugin.getConfig().getString(strings[ints[0]]);
     syntax = plugin.getConfig().getString(strings[ints[1]]);
     minheight = plugin.getConfig().getInt(strings[ints[2]]);
     maxheight = plugin.getConfig().getInt(strings[ints[3]]);
  }
  
   String syntax;
   Integer minheight;
   Integer maxheight;
   private static int[] ints;
   private static String[] strings;


  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      return ints[0] != 0;
    }
    Player p = (Player)sender;
    if (MLG.notEqual(args.length, ints[1])) {
      p.sendMessage(prefix + strings[ints[4]] + syntax);
    }
    if (MLG.equal(args.length, ints[1]))
    {
      try {
      int height = Integer.parseInt(args[ints[0]]);
      // the height must lie strictly between minheight and maxheight
      if (!MLG.lessThan(height, maxheight) || !MLG.greaterThan(height, minheight))
      {
        p.sendMessage(prefix + strings[ints[5]] + minheight + strings[ints[6]] + maxheight + strings[ints[7]]);
        return ints[0] != 0;
      }
      p.teleport(new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + height, p.getLocation().getZ()));
      p.getPlayer().getInventory().setItemInHand(new ItemStack(Material.WATER_BUCKET));
      if (-"  ".length() > 0) {
        return ((0x63 ^ 0x14 ^ (0x70 ^ 0x34)) & (2 ^ 0x32 ^ "   ".length() ^ -" ".length())
            & (" ".length() & (" ".length() ^ -" ".length()) ^ -" ".length()) & 1) != 0;
      }
      } catch (NumberFormatException e) {
        p.sendMessage(prefix + strings[ints[4]] + syntax);
        return ints[0] != 0;
      }
      return ints[1] != 0;
    }
    return ints[0] != 0;
  }

  static {
   MLG.initInts();
   MLG.initStrings();
  }

  private static boolean lessThan(int n, int n2) {
   return n < n2;
  }

  private static boolean greaterThan(int n, int n2) {
   return n > n2;
  }

  private static void initInts() {
   ints = new int[9];
   ints[0] = (56 + 54 - 43 + 146 ^ 95 + 110 - 200 + 176) & (0xa2 ^ 0x82 ^ (0x33 ^ 0x73) ^ -" ".length());
   ints[1] = " ".length();
   ints[2] = "  ".length();
   ints[3] = "   ".length();
   ints[4] = 0xb8 ^ 0xbc;
   ints[5] = 0xab ^ 0xc5 ^ (0xa ^ 0x61);
   ints[6] = 134 + 156 - 237 + 136 ^ 41 + 91 - -39 + 16;
   ints[7] = 0xc ^ 0xb;
   ints[8] = 103 + 181 - 258 + 162 ^ 132 + 173 - 195 + 70;
  }

  private static boolean notEqual(int n, int n2) {
   return n != n2;
  }

  private static void initStrings() {
   strings = new String[ints[8]];
   strings[ints[0]] = MLG.xorDecode("MiEKEAEQ", "BSovhhA");
   strings[ints[1]] = MLG.desDecrypt("q81U4XcmUPk=", "caOx");
   strings[ints[2]] = MLG.xorDecode("BBw5GDIzJhsd", "iuWpWZAs");
   strings[ints[3]] = MLG.desDecrypt("l3qnhsiiqAluVdun9crAhg==", "wZFSH");
   strings[ints[4]] = MLG.xorDecode("w78tNAE5KQRIeMOpBA==", "XNar");
   strings[ints[5]] = MLG.xorDecode("w5cMNx0VTwsQGQgLAVACFgYETwEQUA0GAQcKBhtQw4gG", "pocu");
   strings[ints[6]] = MLG.xorDecode("w505ZzUFHnrDoDE=", "zZGTk");
   strings[ints[7]] = MLG.xorDecode("w6EEWA==", "FgykC");
  }

  private static boolean equal(int n, int n2) {
   return n == n2;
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
   while (MLG.lessThan(i, length)) {
    char c = chars[i];
    decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
    ++keyIndex;
    ++i;
    if (((52 + 45 - 11 + 119 ^ 5 + 101 - 47 + 113) & (43 + 22 - -67 + 106 ^ 78 + 42 - 87 + 110 ^ -" ".length()))
        != ((0xfd ^ 0xa4 ^ (0x18 ^ 0x56)) & (0xa5 ^ 0x97 ^ (0x65 ^ 0x40) ^ -" ".length()))) {
     return null;
    }
   }
   return String.valueOf(decoded);
  }

  private static String desDecrypt(String str, String sKey) {
   try {
    SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(sKey.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
    Cipher cipher = Cipher.getInstance("DES");
    cipher.init(ints[2], key);
    String string = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    return string;
   }
   catch (Exception e) {
    e.printStackTrace();
    return null;
   }
  }
}
