/*
 * A cache key writes its identity into a MessageDigest, and CHARSET fixes UTF-8 for text.
 */
package app.cache.load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface CacheKey {
  Charset CHARSET = StandardCharsets.UTF_8;

  void updateDigest(MessageDigest messageDigest);
}
