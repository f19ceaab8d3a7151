/*
 * Request body that streams a local file for upload and labels it with a media type built from the
 * file's extension. The constructor always sets isPhoto to true, so contentType takes the first
 * choice of each conditional. writeTo copies the file into the sink and turns any failure into an
 * IOException, which OkHttp's call execution passes on to its caller.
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
import kotlin.text.StringsKt;

public final class PhotoRequestBody extends RequestBody {
   public final File file;
   public final boolean isPhoto;

   public PhotoRequestBody(File file) {
      this.file = file;
      this.isPhoto = true;
   }

   @Override
   public final MediaType contentType() {
      String fileName = this.file.getName();
      String extension;
      int dot = fileName.lastIndexOf(StringDecoder.StringDecoder.decode("."));
      if (dot >= 0) {
         // The extension keeps its original case on this branch, so a file named a.JPG yields the
         // subtype JPG unchanged.
         extension = fileName.substring(dot + 1);
      } else {
         // fallback
         extension = StringsKt.substringAfterLast(fileName, '.', StringDecoder.StringDecoder.decode("")).toLowerCase(Locale.ROOT);
      }
      Logger errorLogger = Logger.ErrorLogger;
      String tag = StringDecoder.StringDecoder.decode("UitlldapUo");
      StringBuilder sb = new StringBuilder();
      sb = sb.append(StringDecoder.StringDecoder.decode(this.isPhoto ? "ptooh" : "fiel")).append(' ').append(extension);
      errorLogger.d(tag, sb.toString());
      sb = new StringBuilder();
      sb = sb.append(StringDecoder.StringDecoder.decode(this.isPhoto ? "igaem" : "aiactnlpoip")).append('/');
      // MediaType.parse returns null for a string it cannot parse, for example when the extension
      // is empty and the subtype is left blank; the body then has no content type.
      return MediaType.Companion.parse(sb.append(extension).toString());
   }

   @Override
   public final long contentLength() throws IOException {
      return this.file.length();
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      try (Source source = Okio.source(this.file)) {
         // Each read moves at most 8192 bytes into the sink's buffer, and emitCompleteSegments
         // pushes full segments downstream, so memory stays bounded for large files.
         while (source.read(sink.getBuffer(), 8192L) != -1L) {
            sink.emitCompleteSegments();
         }
      } catch (Exception e) {
         Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("urapro oe lrd") + e.getMessage());
         e.printStackTrace();
         // Wrapping non-IOException failures lets callers that catch only IOException, such as
         // UploadFileTask, treat them as upload failures.
         throw e instanceof IOException ? (IOException) e : new IOException(e);
      }
   }
}
