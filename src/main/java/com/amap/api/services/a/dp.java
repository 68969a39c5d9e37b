/*
 * Stores byte payloads as files under the directory config.a and later uploads batches of them in
 * one request. The first a writes data under key only when key + ".0" is not already there. The
 * single-argument a runs only when config.f.c() is true. It collects entries through the private
 * reader, up to config.f.b() bytes, and sends them with df.a().b. When the JSON reply has "code"
 * 1, it removes the sent keys or calls cache.d(). The write path throws its errors to the caller,
 * while the upload path reports them through cc.c.
 */
package com.amap.api.services.a;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class dp {
   public static void a(String key, byte[] data, do_ config) throws IOException, CertificateException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
      da cache = null;
      OutputStream stream = null;

      try {
         // An existing key + ".0" file means the key is already stored, so a second call with the
         // same key writes nothing and leaves the first payload in place.
         if (!a(config.a, key)) {
            File dir = new File(config.a);
            if (!dir.exists()) {
               dir.mkdirs();
            }

            // The upload path opens the directory with the same arguments (1, 1, config.b), so
            // both paths see the same entries.
            cache = da.a(dir, 1, 1, config.b);
            cache.a(config.d);
            // The bytes written are the output of config.e.b(data), not data itself.
            byte[] encoded = config.e.b(data);
            da.a_2 editor = cache.b(key);
            // The write goes to stream index 0; the existence check and the reader both look for
            // names containing ".0".
            stream = editor.a(0);
            stream.write(encoded);
            // editor.a() runs after the bytes are written, and cache.c() runs after that. The
            // finally block then closes the stream and the da, in that order, and only prints any
            // error from closing them.
            editor.a();
            cache.c();
         }
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         if (cache != null) {
            try {
               cache.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

      }

   }

   public static void a(do_ config) {
      da cache = null;

      try {
         if (config.f.c()) {
            // config.f.a(true) is called before any entry is read, so it happens even when the
            // batch turns out empty or the request throws.
            config.f.a(true);
            cache = da.a(new File(config.a), 1, 1, config.b);

            List<String> cacheKeys = new ArrayList<>();
            // cacheKeys receives exactly the keys whose bytes went into data, which are the only
            // keys removed on success.
            byte[] data = a(cache, config, cacheKeys);
            if (data != null && data.length != 0) {
               byte[] response = df.a().b(new cb(data, config.c));
               // The reply is decoded with the platform default charset, and a body that is not
               // JSON throws into the catch below.
               JSONObject json = new JSONObject(new String(response));
               // A missing "code", or any value other than 1, leaves every entry on disk, and the
               // cache is then closed in the finally block.
               if (json.has("code") && json.getInt("code") == 1) {
                  if (!(config.f == null || data == null)) {
                     // The byte count of the batch just sent is passed to config.f.a.
                     config.f.a(data.length);
                  }
                  // Below Integer.MAX_VALUE, only the keys that were sent are removed. At the
                  // maximum, the single-argument overload is used instead.
                  if (config.f.b() < Integer.MAX_VALUE) {
                     a(cache, cacheKeys);
                  } else {
                     a(cache);
                  }
                  // the cache was closed or deleted above, so it is not closed again
                  cache = null;
               }
            }
         }

      } catch (Throwable e) {
         cc.c(e, "leg", "uts");
      } finally {
         // cache is still non-null here when nothing was sent, when the reply was not a success,
         // or when an exception was thrown.
         if (cache != null) {
            try {
               cache.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

      }

   }

   /**
    * Reads entries whose file names contain ".0", taking the key as the text before the first dot,
    * e.g. "abc.0" gives "abc". Stops once the running byte total passes config.f.b(). The entry
    * that crosses the limit is neither added to cacheKeys nor passed to config.g.b, so it stays
    * cached for a later upload.
    */
   private static byte[] a(da cache, do_ config, List<String> cacheKeys) {
      try {
         int cachedBytesLen = 0;

         // If dir.list() returns null, the NullPointerException is caught below and an empty array
         // is returned.
         File dir = cache.b();
         if (dir != null && dir.exists()) {
            String[] names = dir.list();
            int count = names.length;
            for (int i = 0; i < count; ++i) {
               String name = names[i];
               if (name.contains(".0")) {
                  // The name is split on literal dots, so "a.b.0" also yields the key "a".
                  String[] cacheSplitKey = name.split("\\.");
                  String cacheKey = cacheSplitKey[0];
                  byte[] cachedBytes = du.a(cache, cacheKey, false);
                  cachedBytesLen += cachedBytes.length;
                  // With a limit of 100 and entries of 40, 50 and 30 bytes, the totals are 40, 90
                  // and 120. The loop stops at the third entry, so two keys are returned.
                  if (cachedBytesLen > config.f.b()) {
                     break;
                  }
                  cacheKeys.add(cacheKey);
                  config.g.b(cachedBytes);
               }
            }

            return config.g.a();
         }
      } catch (Throwable e) {
         cc.c(e, "leg", "gCo");
      }
      // Reached when the directory is null or missing, or when an exception was thrown. The caller
      // treats the empty array as nothing to send.
      return new byte[0];
   }

   private static void a(da cache) {
      try {
         if (cache != null) {
            cache.d();
         }
      } catch (Throwable th) {
         cc.c(th, "ofm", "dlo");
      }
   }

   /**
    * Each key is removed with cache.c(key) before the close. An exception partway through skips
    * the remaining keys and the close, and is only logged.
    */
   private static void a(da cache, List<String> list) {
      try {
         if (cache != null) {
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
               cache.c(list.get(i));
            }
            cache.close();
         }
      } catch (Throwable th) {
         cc.c(th, "ofm", "dlo");
      }
   }

   /**
    * Returns false when the check itself throws, so the caller goes on to write the entry.
    */
   private static boolean a(String dir, String key) {
      boolean exists = false;

      try {
         File file = new File(dir, key + ".0");
         exists = file.exists();
         return exists;
      } catch (Throwable e) {
         cc.c(e, "leg", "fet");
         return exists;
      }
   }
}
