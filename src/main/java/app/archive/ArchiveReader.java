/*
 * Reads a zip archive entry by entry. extract first calls openStream, which picks a source by
 * file-name suffix: either a reader over all numbered parts, or a single random-access file that
 * tracks the volume index. openStream stores that source in the source field and wraps it in a
 * configured CallState. extract then walks the directory entries, preparing the shared source
 * before each extractEntry call. The source is state shared between the two methods, and extract's
 * finally block closes it.
 */
package app.archive;

import zipmodel.CacheIndex;
import zipmodel.EntryDirectory;
import zipmodel.FollowHolder;

import mode.AvatarTag;

import stream.AnchorChangeAvatarNotifyType;
import app.audio4.AuditScene;
import stream.CacheManager;
import stream.CallState;
import stream.GameLobbyList;

import fileutil.AppContext;

import net.lingala.zip4j.headers.HeaderReader;

import StringDecoder.StringDecoder;

import options.AvatarLoader;

import config.TaskSettings;

import progress.ProgressCallback;

import task.AnimEndCallback;

import java.io.File;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

public final class ArchiveReader extends ChatViewModel {
   /**
    * Handed unchanged to every CallState that openStream builds.
    */
   public final char[] password;
   /**
    * Assigned by openStream and closed in extract's finally block, so it only holds a value once a
    * stream has been opened.
    */
   public AnchorChangeAvatarNotifyType source;

   /**
    * Pairs a read config with a label that extract passes to extractEntry for every entry.
    */
   public static final class ReadRequest extends AnimEndCallback {
      public final String label;

      public ReadRequest(String label, zipmodel.ReadConfig method) {
         super(method, 5);
         this.label = label;
      }
   }

   public ArchiveReader(
         FollowHolder headerReader,
         char[] password,
         AvatarLoader coroutineScope,
         TaskSettings settings
   ) {
      super(headerReader, coroutineScope, settings);
      this.password = password;
   }

   @Override
   public final void extract(Object request, ProgressCallback callback) throws IOException {
      ReadRequest rr = (ReadRequest) request;
      // openStream runs inside the resource header, so if it throws, the finally below still
      // closes any source it had already assigned.
      try (CallState in = openStream((zipmodel.ReadConfig) rr.config)) {
         for (CacheIndex h : headerReader.directory.entries) {
            // entries under this prefix are only reported as done, not extracted
            if (h.fileName.startsWith(StringDecoder.decode("__ASOMXC"))) {
               callback.advance(h.size);
            } else {
               // Each entry gets prepared on the shared source before its data is read through the
               // stream.
               source.prepareFor(h);
               // A fresh scratch buffer is allocated per entry, sized by the same bufferSize that
               // set the pushback capacity.
               byte[] scratchBuffer = new byte[((zipmodel.ReadConfig) rr.config).bufferSize];
               extractEntry(in, h, rr.label, callback, scratchBuffer);
            }
         }
      } finally {
         if (source != null) {
            source.close();
         }
      }
   }

   public final CallState openStream(zipmodel.ReadConfig method) throws IOException {
      FollowHolder model = headerReader;
      AnchorChangeAvatarNotifyType opened;
      File nativeFile = model.archiveFile;
      String nativeFileName = nativeFile.getName();
      String eclipse = StringDecoder.decode(".zp00i1.");
      // Names with this suffix take the multi-part path; every other name is read as a single
      // file.
      if (nativeFileName.endsWith(eclipse)) {
         CacheManager numbered = new CacheManager();
         opened = numbered;
         numbered.randomAccess = new AuditScene(
               nativeFile,
               AvatarTag.READ.mode(),
               AppContext.listParts(nativeFile)
         );
      } else {
         boolean separateSourceVolume = model.splitArchive;
         int lastVolume = model.trailer.lastVolume;
         GameLobbyList plain = new GameLobbyList();
         opened = plain;
         // Volume 0 is the default; it is replaced only for split archives.
         plain.volumeIndex = 0;
         plain.singleByte = new byte[1];
         plain.randomAccess = new RandomAccessFile(nativeFile, AvatarTag.READ.mode());
         plain.archiveFile = nativeFile;
         plain.split = separateSourceVolume;
         plain.lastVolumeIndex = lastVolume;
         // split archives start reading at the last volume
         if (separateSourceVolume) {
            plain.volumeIndex = lastVolume;
         }
      }
      source = opened;
      EntryDirectory directory = model.directory;
      zipmodel.CacheIndex firstEntry = null;
      // An absent or empty directory leaves firstEntry null, so the source is not prepared here.
      if (directory != null && directory.entries != null && directory.entries.size() != 0) {
         firstEntry = model.directory.entries.get(0);
      }
      if (firstEntry != null) {
         source.prepareFor(firstEntry);
      }
      AnchorChangeAvatarNotifyType nativeFile1 = source;
      CallState in = new CallState();
      in.headerParser = new HeaderReader();
      in.crc = new CRC32();
      in.closed = false;
      in.entryDone = false;
      in.headerRead = false;
      // buffers smaller than 512 bytes are rejected
      if (method.bufferSize < 512) {
         throw new IllegalArgumentException(StringDecoder.decode("Bios5sz tbrn yse ftne  caeh 2bftse1unael "));
      }
      // The pushback capacity equals bufferSize, so up to that many bytes can be unread back onto
      // the source.
      in.input = new PushbackInputStream(nativeFile1, method.bufferSize);
      in.password = password;
      in.config = method;
      return in;
   }

}
