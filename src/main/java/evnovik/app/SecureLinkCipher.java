package evnovik.app;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class SecureLinkCipher {

    public static class Gf128Math {
        /**
         * Multiplies in GF(2^128) the given value by 2. The result is placed into the given array.
         */
        public static void doubleBlock(byte[] pData) {
            int first = (pData[0] >> 7) & 1;

            for (int i = 0; i < 15; i++) {
                pData[i] = (byte) ((pData[i] << 1) | ((pData[i + 1] >> 7) & 1));
            }

            pData[15] = (byte) ((pData[15] << 1) ^ (first * 0x87));
        }

        /**
         * Multiplies in GF(2^128) the given value by 3 (the value XOR its double).
         * The result is placed into the given array.
         */
        public static void halveBlock(byte[] pData) {
            int first = (pData[0] >> 7) & 1;

            for (int i = 0; i < 15; i++) {
                pData[i] = (byte) (pData[i] ^ ((pData[i] << 1) | ((pData[i + 1] >> 7) & 1)));
            }

            pData[15] = (byte) (pData[15] ^ ((pData[15] << 1) ^ (first * 0x87)));
        }

        /**
         * Performs an XOR operation on two 16 byte sized blocks.
         */
        public static void xorBlocks(byte[] pOut, byte[] pIn1, byte[] pIn2) {
            for (int i = 0; i < 16; i++) {
                pOut[i] = (byte) (pIn1[i] ^ pIn2[i]);
            }
        }

        public static void zeroBlock(byte[] pArray) {
            Arrays.fill(pArray, (byte) 0);
        }
    }

    public byte[] key = new byte[16];

    public byte[] txCounter = new byte[16];
    public byte[] rxCounter = new byte[16];
    /**
     * After a packet is authenticated, the second byte of its counter is recorded here,
     * indexed by the first byte. An out-of-sequence packet whose entry matches the second
     * byte of its own counter is rejected as a replay.
     */
    public byte[] lookupTable = new byte[256];

    public int receivedCount = 0, validCount = 0, skipCount = 0, pendingCount = 0;
    public int lastSendTime, lastReceiveTime;
    public int txFlag = 0, rxFlag = 0;

    public boolean ready = false;

    public Cipher encryptCipher;
    public Cipher decryptCipher;

    public long lastReceiveNanos, lastSendNanos;

    /**
     * Decrypts a packet and checks authentication.
     * Returns null if the given packet is invalid.
     */
    public synchronized byte[] decrypt(byte[] pData, int pLen)
        throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        int num_skip_local = 0;
        boolean replay = false;

        byte[] originalCopy = new byte[16];
        byte[] data = null;
        byte[] ciphertext;

        if (pLen < 4) {
            return null;
        }

        int len = pLen - 4;
        data = new byte[len];
        final short packetCount = (short) (pData[0] & 255);
        short rxRef;
        byte[] decMac = new byte[16];
        System.arraycopy(rxCounter, 0, originalCopy, 0, 16);

        //Check the numeric correctness of the incoming packet count.
        //Handle the various edge cases.
        if ((short) ((rxCounter[0] + 1) & 255) == packetCount) {
            //A packet equal to our current count is rejected.
            if (packetCount == (rxCounter[0] & 255)) {
                return null;
            }

            if (packetCount < (rxCounter[0] & 255)) {
                rxCounter[0] = (byte) packetCount;

                for (int i = 1; i < 16; i++) {
                    if (++rxCounter[i] != 0) {
                        break;
                    }
                }
            } else {
                rxCounter[0] = (byte) packetCount;
            }
        } else {
            //A late packet takes one off the skip count.
            num_skip_local = -1;

            int num_skip_diff = packetCount - (rxCounter[0] & 255);

            if (num_skip_diff > 128)
            {
                num_skip_diff -= 256;
            }
            else if (num_skip_diff < -128)
            {
                num_skip_diff += 256;
            }

            //Received counter is slightly behind ours: a late packet.
            if ((packetCount < (rxCounter[0] & 255)) && (num_skip_diff > -30) && (num_skip_diff < 0)) {
                rxCounter[0] = (byte) packetCount;
                replay = true;
            } else if ((packetCount > (rxCounter[0] & 255)) && (num_skip_diff > -30) && (num_skip_diff < 0)) {
                rxCounter[0] = (byte) packetCount;

                for (int i = 1; i < 16; i++) {
                    if (rxCounter[i]-- != 0) {
                        break;
                    }
                }

                replay = true;
            } else if ((packetCount > (rxCounter[0] & 255)) && (num_skip_diff > 0)) {
                num_skip_local = packetCount - (rxCounter[0] & 255) - 1;

                rxCounter[0] = (byte) packetCount;
            } else if ((packetCount < (rxCounter[0] & 255)) && (num_skip_diff > 0)) {
                num_skip_local = 256 - (rxCounter[0] & 255) + packetCount - 1;

                rxRef = packetCount;
                rxCounter[0] = (byte) rxRef;

                for (int i = 1; i < 16; i++) {
                    if (++rxCounter[i] != 0) {
                        break;
                    }
                }
            } else {
                return null;
            }

            if (lookupTable[rxCounter[0] & 255] == rxCounter[1]) {
                System.arraycopy(originalCopy, 0, rxCounter, 0, 16);
                return null;
            }
        }

        ciphertext = new byte[len];
        System.arraycopy(pData, 4, ciphertext, 0, len);

        decryptBlocks(ciphertext, data, rxCounter, decMac);

        if (decMac[0] == pData[1] && decMac[1] == pData[2] && decMac[2] == pData[3]) {
            lookupTable[rxCounter[0] & 255] = rxCounter[1];

            if (replay) {
                System.arraycopy(originalCopy, 0, rxCounter, 0, 16);
            }

            receivedCount += 1;
            validCount += replay ? 1 : 0;
            skipCount += num_skip_local;

            lastReceiveNanos = System.nanoTime();
            return data;
        } else {
            System.arraycopy(originalCopy, 0, rxCounter, 0, 16);
            return null;
        }

    }

    /**
     * Encrypts the given dataframe and prefixes it with the counter byte and a three-byte tag.
     */
    public synchronized byte[] encrypt(byte[] data, int len)
        throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {

        byte[] decMac = new byte[16];

        for (int i = 0; i < 16; i++) {
            if (++txCounter[i] != 0) {
                break;
            }
        }

        int finalLen = len + 4;

        byte[] finalData = new byte[finalLen];

        encryptBlocks(data, finalData, len, txCounter, decMac);

        System.arraycopy(finalData, 0, finalData, 4, len);

        finalData[0] = txCounter[0];
        finalData[1] = decMac[0];
        finalData[2] = decMac[1];
        finalData[3] = decMac[2];

        return finalData;
    }

    public long getMicrosSinceReceive() {
        return (System.nanoTime() - lastReceiveNanos) / 1000;
    }

    public long getMicrosSinceSend() {
        return (System.nanoTime() - lastSendNanos) / 1000;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Decrypts the given data with the given nonce and computes a 16-byte tag.
     */
    public void decryptBlocks(byte[] pData, byte[] pDecData, byte[] pNonce, byte[] pLocalHash)
        throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        byte[] T = new byte[16];
        byte[] D = new byte[16];
        byte[] G;
        int indexOffset = 0;
        int mLen = pData.length;

        G = encryptCipher.doFinal(pNonce);

        while (mLen > 16) {
            byte[] temp = new byte[16];

            Gf128Math.doubleBlock(G);

            System.arraycopy(pData, indexOffset, temp, 0, 16);

            Gf128Math.xorBlocks(D, G, temp);

            decryptCipher.doFinal(D, 0, 16, D);

            Gf128Math.xorBlocks(temp, G, D);

            System.arraycopy(temp, 0, pDecData, indexOffset, 16);

            Gf128Math.xorBlocks(T, T, temp);

            mLen -= 16;
            indexOffset += 16;
        }

        Gf128Math.doubleBlock(G);

        Gf128Math.zeroBlock(D);

        long lenAlpha = mLen * 8;

        D[15-1] = (byte)((lenAlpha >> 8) & 0xFF);
        D[15] = (byte)((lenAlpha >> 0) & 0xFF);

        Gf128Math.xorBlocks(D, D, G);

        byte[] newBuffer = encryptCipher.doFinal(D);

        Gf128Math.zeroBlock(D);

        System.arraycopy(pData, indexOffset, D, 0, mLen);

        Gf128Math.xorBlocks(D, D, newBuffer);

        Gf128Math.xorBlocks(T, T, D);

        System.arraycopy(D, 0, pDecData, indexOffset, mLen);

        Gf128Math.halveBlock(G);

        Gf128Math.xorBlocks(D, G, T);

        encryptCipher.doFinal(D, 0, 16, pLocalHash);
    }

    /**
     * Encrypts the given data with the given nonce and computes a 16-byte tag.
     */
    public void encryptBlocks(byte[] pData, byte[] pEncData, int mLen, byte[] pNonce, byte[] pLocalHash)
            throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        byte[] T = new byte[16];
        byte[] D = new byte[16];
        byte[] G;
        int indexOffset = 0;

        G = encryptCipher.doFinal(pNonce);

        // Accumulate & encrypt layer
        while (mLen > 16) {
            byte[] temp = new byte[16];

            Gf128Math.doubleBlock(G);

            // Copy some bytes for later XOR ops
            System.arraycopy(pData, indexOffset, temp, 0, 16);

            Gf128Math.xorBlocks(T, T, temp);

            // Create pseudo-random encryption pad
            Gf128Math.xorBlocks(D, G, temp);

            encryptCipher.doFinal(D, 0, 16, D);

            // Encrypt data block
            Gf128Math.xorBlocks(temp, G, D);

            System.arraycopy(temp, 0, pEncData, indexOffset, 16);

            mLen -= 16;
            indexOffset += 16;
        }

        Gf128Math.doubleBlock(G);

        Gf128Math.zeroBlock(D);

        long lenAlpha = mLen * 8;

        // Encode the bit length of the last block.
        D[15-1] = (byte)((lenAlpha >> 8) & 0xFF);
        D[15] = (byte)((lenAlpha >> 0) & 0xFF);

        Gf128Math.xorBlocks(D, D, G);

        // Create pseudo-random encryption pad
        byte[] newBuffer = encryptCipher.doFinal(D);

        System.arraycopy(pData, indexOffset, D, 0, mLen);

        // Pad the last block with the rest of the pad.
        System.arraycopy(newBuffer, mLen, D, mLen, 16 - mLen);

        Gf128Math.xorBlocks(T, T, D);

        // Encrypt last partial data block
        Gf128Math.xorBlocks(D, newBuffer, D);

        System.arraycopy(D, 0, pEncData, indexOffset, mLen);

        Gf128Math.halveBlock(G);

        // Create tag hash, as outcome of GF/128 sum
        Gf128Math.xorBlocks(D, G, T);

        encryptCipher.doFinal(D, 0, 16, pLocalHash);
    }

    public void markSendTime() {
        lastSendNanos = System.nanoTime();
    }

    public synchronized void init(byte[] pKey, byte[] pOutgoingNonce, byte[] pIncomingNonce)
        throws InvalidKeyException {
        try {
            encryptCipher = Cipher.getInstance("AES/ECB/NoPadding");
            decryptCipher = Cipher.getInstance("AES/ECB/NoPadding");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return;
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return;
        }

        SecretKeySpec encryptionKey  = new SecretKeySpec(pKey, "AES");
        key = new byte[pKey.length];
        System.arraycopy(pKey, 0, key, 0, 16);
        txCounter = new byte[pOutgoingNonce.length];
        System.arraycopy(pOutgoingNonce, 0, txCounter, 0, 16);

        rxCounter = new byte[pIncomingNonce.length];
        System.arraycopy(pIncomingNonce, 0, rxCounter, 0, 16);

	    encryptCipher.init(Cipher.ENCRYPT_MODE, encryptionKey);
        decryptCipher.init(Cipher.DECRYPT_MODE, encryptionKey);

        ready = true;
    }
}
