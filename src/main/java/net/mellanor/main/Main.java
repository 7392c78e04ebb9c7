package net.mellanor.main;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bstats.bukkit.Metrics;
import net.mellanor.commands.Dev;
import net.mellanor.commands.MLG;
import net.mellanor.listener.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	private static String[] strings;
	private static int[] numbers;

	static
	{
		initNumbers();
		initStrings();
	}

	@Override
	public void onDisable()
	{
		
	}

	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[0]])).append(strings[numbers[1]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[2]])).append(strings[numbers[3]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[4]])).append(strings[numbers[5]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[6]])).append(strings[numbers[7]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[8]])).append(strings[numbers[9]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[10]])).append(strings[numbers[11]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[12]])).append(strings[numbers[13]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[14]])).append(strings[numbers[15]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[16]])).append(strings[numbers[17]])));
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().getString(strings[numbers[18]])).append(strings[numbers[19]])));
	
		new Metrics(this, numbers[20]);
		loadi();
		Bukkit.getConsoleSender().sendMessage(strings[numbers[21]]);
		Bukkit.getConsoleSender().sendMessage(strings[numbers[22]]);
		Bukkit.getConsoleSender().sendMessage(strings[numbers[23]]);
		Bukkit.getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(this.getConfig().get(strings[numbers[24]])).append(strings[numbers[25]])));
		Bukkit.getConsoleSender().sendMessage(strings[numbers[26]]);
		Bukkit.getConsoleSender().sendMessage(strings[numbers[27]]);
		Bukkit.getConsoleSender().sendMessage(strings[numbers[28]]);
	}

	private static String decryptAes(String target, String key)
	{
		try
		{
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
			final Cipher cipher = Cipher.getInstance("AES");
			cipher.init(numbers[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(target.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return null;
	}

	public void loadi()
	{
		Bukkit.getPluginManager().registerEvents(new PlayerConnection(),this);
		this.getCommand(strings[numbers[29]]).setExecutor(new MLG());
		this.getCommand(strings[numbers[30]]).setExecutor(new Dev());
	
	}

	private static String decryptDes(String target, String key)
	{
		try
		{
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(target.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return null;
	}

	private static boolean isLessThan(final int value, final int limit)
	{
		return value < limit;
	}

	private static void initNumbers()
	{
		numbers = new int[32];
		numbers[0] = (0x73 ^ 0x22) & ~(0xFF ^ 0xAE);
		numbers[1] = " ".length();
		numbers[2] = "  ".length();
		numbers[3] = "   ".length();
		numbers[4] = (0x62 ^ 0x66);
		numbers[5] = (0x21 ^ 0x24);
		numbers[6] = (0x70 ^ 0x76);
		numbers[7] = (26 + 22 - -58 + 37 ^ 0 + 81 - 57 + 112);
		numbers[8] = (18 + 67 - -53 + 5 ^ 59 + 35 - 55 + 96);
		numbers[9] = (0x72 ^ 0x7B);
		numbers[10] = (0x98 ^ 0x92);
		numbers[11] = (0xC3 ^ 0xC4 ^ (0x97 ^ 0x9B));
		numbers[12] = (0xCB ^ 0x98 ^ (0xD6 ^ 0x89));
		numbers[13] = (0xA9 ^ 0xA4);
		numbers[14] = (0x2 ^ 0x71 ^ (0xCE ^ 0xB3));
		numbers[15] = (0x27 ^ 0x28);
		numbers[16] = (8 + 72 - 3 + 94 ^ 19 + 63 - 25 + 130);
		numbers[17] = (57 + 12 - 56 + 138 ^ 7 + 11 - -78 + 38);
		numbers[18] = (47 + 40 - -31 + 55 ^ 36 + 178 - 64 + 41);
		numbers[19] = (0x20 ^ 0x33);
		numbers[20] = -(~0x4505 & 0x5517) & (~0x0 & 0x39BF);
		numbers[21] = (0x5B ^ 0x4F);
		numbers[22] = (34 + 182 - 47 + 18 ^ 120 + 89 - 131 + 96);
		numbers[23] = (112 + 105 - 190 + 135 ^ 93 + 57 - 60 + 90);
		numbers[24] = (0x3C ^ 0x2B);
		numbers[25] = (0x6E ^ 0x76);
		numbers[26] = (0x78 ^ 0x29 ^ (0xC9 ^ 0x81));
		numbers[27] = (0x2B ^ 0x31);
		numbers[28] = (0xD8 ^ 0xAE ^ (0x3D ^ 0x50));
		numbers[29] = (78 + 26 - 6 + 88 ^ 22 + 93 - 4 + 55);
		numbers[30] = (0xAD ^ 0xB0);
		numbers[31] = (0x71 ^ 0x6F);
	}

	private static void initStrings()
	{
		strings = new String[numbers[31]];
		strings[numbers[0]] = decryptDes("0cOo7BKhlOA=", "rHkB");
		strings[numbers[1]] = decryptDes("3zwNjKT/CzZNglKHt8BWTBfUb7gvcuGBEmXp69ziY+NdIs3cydJxtg==", "IjDkCeVT");
		strings[numbers[2]] = decryptAes("VnKh392h6sQtGUW0ldsWuQ==", "cYrfZpq");
		strings[numbers[3]] = decryptAes("rbpA36c1WG7W9NQeKsA4my+uZ7zeCXIhMR1VIlJ4MLc=", "IOzmnc");
		strings[numbers[4]] = decodeXor("GhATJQMa", "jbvC");
		strings[numbers[5]] = decryptDes("UZsRqJJqJtYMj7rxswF7s0Mapg6WpQsJpbQDZ4hJ/aE=", "CDMpdHZ");
		strings[numbers[6]] = decodeXor("NyUBDxoT", "GWdisk");
		strings[numbers[7]] = decryptDes("nYDm8ouJvsOdaqkcyd33WAJu1ClVywfyHv3Wvz8L1kyrkrd6BwjLuHvHsjgmnxlW", "JJJt");
		strings[numbers[8]] = decryptAes("fpahFOWnv6WBVM8+n2A41w==", "JVXZqe");
		strings[numbers[9]] = decodeXor("w7ZjNBwqEAY4OhFOLR0CMj8FVG/Dlg41PQUPLR0INQ==", "QTvnOqm");
		strings[numbers[10]] = decryptAes("p/g0Ds2s/b0hHw2D4cmsTg==", "LWAl");
		strings[numbers[11]] = decodeXor("w7NfMTw7TXTDjwIuAgQ1Cg0vDw==", "ThaJkw");
		strings[numbers[12]] = decryptDes("KbX8UkNyHiY=", "TxdwXyJr");
		strings[numbers[13]] = decryptAes("IFozprd0MgO2aooK/XGM5kpNYoy0K+FWaD6i/YxzJxdDocXcWOo/FYlCCpyb/uPc", "GmXKo");
		strings[numbers[14]] = decodeXor("IR0VEDgX", "Qopv");
		strings[numbers[15]] = decodeXor("w41vGwYnBAMCGWJ2w4QyFDkVCywl", "jXVcSvja");
		strings[numbers[16]] = decryptAes("k4/byR8ge2jNo2jX03D1+A==", "RjWSR");
		strings[numbers[17]] = decryptAes("OEINnLa9da972a2JeJJfVfe2MAWYU3J7LNaqLu/eQkufZ71F/+QNoq0yAKx/1AZ4", "NlGLX");
		strings[numbers[18]] = decodeXor("HCIuIgUo", "lPKD");
		strings[numbers[19]] = decryptDes("HSzXzjGR0v2nYai4zLS6SqdhqLjMtLpKp2GouMy0ukqBnIbaIqAscg==", "mPOxz");
		strings[numbers[21]] = decodeXor("w55tQVlIVHdBWUhUd0FZSFR3QVlIVHdBWUhUd0FZSFR3", "yZlte");
		strings[numbers[22]] = decryptAes("8u0OfoqLLryjmF5F27rLByDOOvGDbZAypWyiD1028c6VMsbAoyWn2QC3aGQGprGX", "RjwPS");
		strings[numbers[23]] = decryptAes("F/0ZGPz5Dvy+l1tQa9VL+H2NEdgVPRpqMMKjeFzNeJ3dDz4r6MXmJwDWK9NKA5Yv", "erxnSaxc");
		strings[numbers[24]] = decryptDes("5xC9kwz5w1U=", "bwoSVq");
		strings[numbers[25]] = decryptDes("Wwzu9qlmST+ketv0+8aS3tQbMRydvp43", "CCSeKL");
		strings[numbers[26]] = decodeXor("w6pvf35gdX9+YHV/fmB1f35gdX9+YHV/fmB1f35gdX9+", "MXRS");
		strings[numbers[27]] = decryptAes("0ZKu68xHUxSmQ5BrUUEXw615mWpFSSm3GNpRE2DavVeKEWSNB05VgRXK6Jwq2ldQ", "rwFGZ");
		strings[numbers[28]] = decryptDes("F0AMEqEG2hKzqUc8K7kpY7OpRzwruSljs6lHPCu5KWMnDhuhdGNarA==", "vnetz");
		strings[numbers[29]] = decryptAes("Yv0Q/palVqoFhMItS6hWgA==","BpcJuuZ");
		strings[numbers[30]] = decryptDes("OLMla1oRXew=", "GgrBsdLe");
	}

	private static String decodeXor(String target, String key)
	{
		target = new String(Base64.getDecoder().decode(target.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keys = key.toCharArray();
		int keyIndex = numbers[0];
		final char[] charArray = target.toCharArray();
		int length = charArray.length;
		int i = numbers[0];
		while (isLessThan(i, length))
		{
			final char c = charArray[i];
			sb.append((char) (c ^ keys[keyIndex % keys.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (" ".length() == 0)
			{
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
