/*
 * Same serialize-then-Blowfish scheme as BukkitEncryption, but the key comes from
 * BungeeFileWriter.KEY; bytes pass between the two classes only when both key strings give
 * identical bytes.
 */
package me.jumper251.search.packets.utils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import me.jumper251.search.bungee.BungeeFileWriter;

public class BungeeEncryption {

    public static byte[] encrypt(Object object) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        byte[] serialized = Seralizer.serialize(object);

        Cipher cipher = Cipher.getInstance("Blowfish");
        // The cipher is built for each call, so a changed BungeeFileWriter.KEY takes effect on the
        // next call, and encrypt and decrypt must read the same value.
        Key key = new SecretKeySpec(BungeeFileWriter.KEY.getBytes(), "Blowfish");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        final byte[] encrypted = cipher.doFinal(serialized);

        return encrypted;
    }


    public static Object decrypt(byte[] data) throws ClassNotFoundException, IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("Blowfish");
        Key key = new SecretKeySpec(BungeeFileWriter.KEY.getBytes(), "Blowfish");
        cipher.init(Cipher.DECRYPT_MODE, key);

        // Mode and padding are the provider defaults for plain "Blowfish"; both sides must use the
        // same provider defaults.
        final byte[] decrypted = cipher.doFinal(data);


        return Seralizer.deserialize(decrypted);
    }

}
