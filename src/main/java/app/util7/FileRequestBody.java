/*
 * Streams a local file as an OkHttp request body. The content type comes from UploadHelper's
 * mapping of the file name, the length is the file's size on disk, and writeTo copies the file
 * into the sink in chunks.
 */
package app.util7;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.core4.Logger;
import app.text.MessageText;
import kotlin.text.StringsKt;

public final class FileRequestBody extends RequestBody {

   public final File file;

   public FileRequestBody(File file) {
      this.file = file;
   }

   @Override
   public final MediaType contentType() {
      File file = this.file;
      // The lowercased text after the last dot is only written to the log; the media type returned
      // below comes from mimeFromExtension instead.
      String extension = StringsKt.substringAfterLast(file.getName(), '.', StringDecoder.StringDecoder.decode("")).toLowerCase(Locale.ROOT);
      String mimeType = UploadHelper.mimeFromExtension(file.getName());
      Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), MessageText.build("fel i", new StringBuilder(), extension, ",peimmy :T e", mimeType));
      // MediaType.get throws IllegalArgumentException if the mapped string is not a valid media
      // type.
      return MediaType.Companion.get(mimeType);
   }

   @Override
   public final long contentLength() throws IOException {
      return file.length();
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      try (Source source = Okio.source(file)) {
         while (source.read(sink.getBuffer(), 8192L) != -1L) {
            sink.emitCompleteSegments();
         }
      } catch (Exception e) {
         Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("urapro oe lrd") + e.getMessage());
         e.printStackTrace();
         throw e;
      }
   }
}
