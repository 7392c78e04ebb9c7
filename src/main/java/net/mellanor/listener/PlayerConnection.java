package net.mellanor.listener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.mellanor.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class PlayerConnection implements Listener {
   private static String[] strings;
   String sendTitle_line1;
   String sendTitle_line2;
   Plugin plugin;
   private static int[] ints;

   public PlayerConnection() {
      this.plugin = Main.getPlugin(Main.class);
      this.sendTitle_line1 = this.plugin.getConfig().getString(strings[ints[0]]);
      this.sendTitle_line2 = this.plugin.getConfig().getString(strings[ints[1]]);
   }

   @EventHandler
   public void onBreak(BlockBreakEvent event) {
      event.getPlayer();
      event.setCancelled((boolean)(ints[1] != 0));
   }

   static {
      initInts();
      initStrings();
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static String desDecryptWithKey(String str, String sKey) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(sKey.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[2], key);
         String string = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         return string;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String desDecryptEmptyKey(String str, String sKey) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(sKey.getBytes(StandardCharsets.UTF_8)), "AES");
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(ints[2], key);
         String string = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         return string;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      strings = new String[ints[5]];
      strings[ints[0]] = desDecryptWithKey("7BV+umUo2rRIup2TgmfwvA==", "buab");
      strings[ints[1]] = desDecryptEmptyKey("2+wUXqMSAhgjYGVBHmK9Mg==", "nhiqz");
      strings[ints[2]] = desDecryptWithKey("KNHGiqJHizQ=", "crAGry");
      strings[ints[3]] = desDecryptWithKey("ZvP6Gfxca64=", "JbXH");
      strings[ints[4]] = desDecryptEmptyKey("TCbe+J018g6Go2HUF6oeUw==", "VGnW");
   }

   private static void initInts() {
      ints = new int[7];
      ints[0] = (204 ^ 144) & ~(209 ^ 141);
      ints[1] = " ".length();
      ints[2] = "  ".length();
      ints[3] = "   ".length();
      ints[4] = 80 ^ 102 ^ (59 ^ 9);
      ints[5] = 208 ^ 165 ^ (213 ^ 165);
      ints[6] = 223 ^ 195 ^ (117 ^ 97);
   }

   @EventHandler
   public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
      boolean entityIsPlayer = event.getEntity() instanceof Player;
      boolean damagerIsPlayer = event.getDamager() instanceof Player;
      if (isNonZero(entityIsPlayer ? 1 : 0) && isNonZero(damagerIsPlayer ? 1 : 0)) {
         Player victim = (Player)event.getEntity();
         Player damager = (Player)event.getDamager();
         boolean cancel = ints[1] != 0;
         event.setCancelled((boolean)(ints[1] != 0));
         event.setCancelled(cancel);
      }

   }

   @EventHandler
   public void onJoin(PlayerJoinEvent event) {
      Player player = event.getPlayer();
      player.getInventory().clear();
      event.setJoinMessage("" + this.plugin.getConfig().getString(strings[ints[2]]) + strings[ints[3]] + this.plugin.getConfig().getString(strings[ints[4]]) + "");
      player.sendTitle(this.sendTitle_line1, this.sendTitle_line2);
   }
}
