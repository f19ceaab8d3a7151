/*
 * Reads install referrer data from content providers published by other installed apps.
 * queryReferrerData checks that an authority resolves, builds a content URI from it and the
 * caller's path, and reads three columns of the first row into a ReferrerData stamped with the
 * current time. fetchReferrerData walks a list of provider names, skips unknown names and names
 * whose signature check fails, and returns the first result that has a referrer. canUseProvider is
 * a package signature check that gates both the first provider name and queryInstallReferrer,
 * which reads one string column from a fixed provider.
 */
package provider.query;

import app.logging.TrackerLog;

import app.media.units.MediaHelper;
import app.media.units.SignatureUtil;

import app.lanvafen.ReferrerData;

import json.JsonObjectWrapper;

import logging.Logger;
import logging.TaggedLogger;


import StringDecoder.StringDecoder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public final class ReferrerProvider {

	/**
	 * Built once when the class loads and shared by every static method here for verbose logging.
	 */
	public static final TaggedLogger trackerType = createTrackerType();

	private static TaggedLogger createTrackerType() {
		Logger tracker = TrackerLog.getTracker();
		String category = StringDecoder.decode("Tracker");
		String tag = StringDecoder.decode("MeaittlU");
		return MediaHelper.createPair(tracker, tracker, category, tag);
	}

	public static ReferrerData queryReferrerData(
			Context context,
			String authority,
			String uri
	) {
		// Declared outside the try so the finally block can close it on every path, including
		// thrown ones.
		Cursor cursor = null;

		try {
			ContentResolver resolver = context.getContentResolver();
			PackageManager packageManager = context.getPackageManager();

			// resolveContentProvider gives null when no installed app publishes this authority, so
			// the query fails early with its own message.
			boolean providerExists = packageManager
					.resolveContentProvider(authority, 0) != null;

			if (!providerExists) {
				throw new Exception(
						StringDecoder.decode("Fooriine ernPdtlne fdoC tit vda")
				);
			}

			String uriProviderPrefix = StringDecoder.decode("c/:/nneott");
			String uriSeparator = StringDecoder.decode("/");
			// The parts are joined with nothing in between: prefix, then authority, then
			// separator, then the caller's path.
			String providerUri = uriProviderPrefix + authority + uriSeparator + uri;

			Uri aUri = Uri.parse(providerUri);

			String dataColumn
					= StringDecoder.decode("irnfaee_lertsrlr");

			String intColumn = StringDecoder.decode("ic_ts");
			String longColumn = StringDecoder.decode("aiceamst_mauttlp");

			String[] contentProviderProjection = new String[]{
					dataColumn,
					intColumn,
					longColumn
			};

			// No selection, arguments or sort order are passed, so the provider decides the rows;
			// only the first is read.
			cursor = resolver.query(
					aUri,
					contentProviderProjection,
					null,
					null,
					null
			);

			// A null cursor and a cursor with no rows are treated as the same failure.
			if (cursor == null || !cursor.moveToFirst()) {
				throw new Exception(StringDecoder.decode(
						"FoCP,a nv d odterloeenoedqiuntiar  ayrtt "
				));
			}

			int dataIndex = cursor.getColumnIndex(
					dataColumn
			);
			int longIndex = cursor.getColumnIndex(longColumn);
			int intIndex = cursor.getColumnIndex(intColumn);

			// getColumnIndex returns -1 for an absent column; any one of the three missing fails
			// the whole query.
			if (dataIndex <= -1 || longIndex <= -1 || intIndex <= -1) {
				throw new Exception(StringDecoder.decode(
						"Forotoaeu  dCrrfael  srdim"
				));
			}

			// The text is parsed with flag false; a null parse result is rejected only after the
			// other two columns are read.
			JsonObjectWrapper data = JsonObjectWrapper.parse(
					cursor.getString(dataIndex), false
			);

			long longValue = cursor.getLong(longIndex);
			int intValue = cursor.getInt(intIndex);

			if (data == null) {
				throw new Exception(StringDecoder.decode(
						"Foroelaulidsnt u Cue dre,r m al oavflr"
				));
			}

			// The timestamp records when this read happened and does not come from the provider.
			long timestamp = System.currentTimeMillis();
			return new ReferrerData(
					timestamp,
					intValue,
					longValue,
					data
			);
		}
		catch (Throwable error) {
			// The original throwable is rethrown unchanged, checked or not; the throw keyword only
			// satisfies Java's flow rules, since the call never returns.
			throw rethrowUnchecked(error);
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static ReferrerData fetchReferrerData(
			Context context,
			String[] providers,
			String uri
	) throws Exception {
		// A null or empty path is rejected before any provider is tried.
		if (StringUtils.StringUtils.isNullOrEmpty(uri)) {
			throw new Exception(StringDecoder.decode(
					"CeMeieAneR rpt rndoerqIir Demeterrs  ituap,ragi  fensv"
			));
		}

		// Array order sets priority: the first provider that yields a referrer wins, and a
		// repeated name is queried again.
		for (String provider : providers) {
			// Only two provider names are accepted; every other entry is skipped without logging.
			boolean validReferrerAuthorityType =
					StringDecoder.decode("faeoockb").equals(provider)
					|| StringDecoder.decode("imntrgsaa").equals(provider);

			if (!validReferrerAuthorityType) {
				continue;
			}

			boolean isFirstType = StringDecoder.decode("faeoockb").equals(provider);
			boolean isSecondType = StringDecoder.decode("imntrgsaa").equals(provider);

			// Each check applies only to its own name and is true otherwise; for the second name,
			// valid1 is true and only the signature match decides.
			boolean valid1 = !isFirstType || canUseProvider(context);
			boolean valid2 = !isSecondType
					|| SignatureUtil.matchesSignature(
					context,
					StringDecoder.decode("cadi.mm.ntdraraisnogo"),
					StringDecoder.decode("33a0308003005104663502663507663506761333033333501016730067630066230062730800880c4be348790d202998d2a91bd5db40735004000417d04c323ba57990b6502fbd0773eb6d002060a611036e0037913d6d361696d341153a063636e355691304636167f3ad008b00242a67baddf17f65e3d92a7b730610ab7b0daf81fe1855e6c9765efcec80016f5b5501960103159791077330111313510c617eef0d1430536d8110eb699de8b2eb420b3ac4e65fb0200e792952bea79051dbd7a33f8100f9d3900863361f06233b5d218036050a610666071157789039cacacd783fa5d43912b3a5380166c9af054b2a99c45e77523da0043061043041146733f130100f03235ed03e6678118d05973c32e19d7d2f065d9c53186f0e370cc2d68207603a26164e24437833a51464d603260514510f830413402513ff20009c016732e15c3a2a20250306563a706403316349541164b70085441a9fc2d8f930a056516d10e3021d02d1311653060e2331011616a0369f3a5b5b97cb626a6525d3205401c29000359371437224452435759000065216116d088b890e69aea92806f7671905100121603606f8d7436d98288f73297e1311761630352633314689230a07d18afa1ebcfb453061d12b567730022cc15401681e704482c2350399341ddc245c2114c40cb10540030313e209c9feaf077a86066033506d864eb592cbfa46142a30701a8b5d4877c3e630190545c78a6734e3314253d8ad401636919010f546436494c5cc16f3621575be00f6cfc6634e0145560b3a4160df1023200113340509f0652630bc87cd080d633b22b6")
			);
			if (!(valid1 && valid2)) {
				continue;
			}

			String authority;
			if (isSecondType) {
				authority = StringDecoder.decode(
						"canvsevi.rnrdtereigttr.tIPsoRonlmiemlraarprr.efeocodn"
				);
			}
			else if (isFirstType) {
				authority = StringDecoder.decode(
						"cbaitriaavaeropnro.dRvooeetIrk.onlfrme.lkPfr.srecead"
				);
			}
			else {
				authority = null;
			}

			if (authority != null) {
				try {
					ReferrerData referrerData
							= queryReferrerData(context, authority, uri);

					// A result without a referrer is not returned, and a failed query is only
					// logged, so both move on to the next name.
					if (referrerData.hasReferrer()) {
						return referrerData;
					}
				}
				catch (Throwable error) {
					String errorMessage = error.getMessage();

					String msg =
							StringDecoder.decode("CeMeoerersnvf o rcirre n utoaaertmr teR fe")
									+ provider
									+ StringDecoder.decode(", ")
									+ errorMessage;
					trackerType.verbose(msg);
				}
			}
		}

		// Reached when the list is empty, every name is skipped, or no provider gave a referrer.
		throw new Exception(
				StringDecoder.decode("CeMeneRaieo errtren er va.rttf")
		);
	}

	/**
	 * Compares the signing of one fixed package against a fixed expected value through
	 * SignatureUtil.matchesSignature.
	 */
	public static boolean canUseProvider(Context context) {
		String aPackage = StringDecoder.decode("cbacteakfoakn.oom.a");
		String sig = StringDecoder.decode(
				"3304040000130041052610462610166351667660333333370053501016610166660046300664668040000cfdc81e32cdc53c8c5bc5758a7abcda10008005c89908445566196226579fb6ece54720843a05b5235404611305060066d5424f6783a32309030836364146ff36136b36f713d80381171a29d257d5f81e21f5d707ea3b06601b01ca17702e621a3ec85737a10792112d30013207c401646035136ff72311326b5563306c003b9006b01632e661d8d900a0de470260a8cec95a1b1380396022c69854426140c46f665a290700001206356f9f021353103223104154351636d15115660f0f500bcb53bfdfa481e677365c12d883aff40d28943dd22a7978d080956300701b35310629020930302097646c36106643808739f25fe1726f987123064058a904b83d1486aa7b04913303500f610f6106330136045c1a665504b6f781e0bc9a4315f88c303a0ebcfc159b2c7bf5b21d00540183d3433b49105001520160611f6a028c61c04db7c681080b2291ef08a171166f133564f16b60150a50208624f469200bde30417de1a170765d17b18794060403caf5647d65331035186278852eeefb6e6d00eadc6aaf976207519663b3235a51f50bd5601948a9d34fcfbd01371b440100602146330343f03290d04c49eb04b7193b57d03935c66383905624018cd6052d1d96442c86066502132001f262c51c34940416488b03b633b1603086e6a0d2210d586f6f7f1726718805a5e86a80834f504519a2ef2e7f2ba360336f03c3c02b166166332302b10a9b448000594ca2106105061811abaf11f7fd048503ff9c4f260300862633caf0126d0f5e3e10044236d55f01116c0f2120541f030663f82268"
		);

		return SignatureUtil.matchesSignature(context, aPackage, sig);
	}

	public static String queryInstallReferrer(Context context) throws Exception {
		Cursor cursor = null;
		String installReferrer;

		try {
			// The signature check runs before the provider is resolved or queried.
			if (!canUseProvider(context)) {
				throw new Exception(StringDecoder.decode(
						"F nabiseslk coatot adeopnipl "
				));
			}

			ContentResolver resolver = context.getContentResolver();
			PackageManager packageManager = context.getPackageManager();

			String authority = StringDecoder.decode(
					"cbairIeeneuofadtioptrcrbrkAv.to.nkiooad.oa.trPdvmi"
			);

			boolean providerExists = packageManager
					.resolveContentProvider(authority, 0) != null;

			if (!providerExists) {
				throw new Exception(StringDecoder.decode(
						"Fooriine ernPdtlne fdoC tit vda"
				));
			}

			String uriProviderPrefix = StringDecoder.decode(
					"c/caotoinfkvrdookrireeaAPtoitrapit..dbretuce:d/bovn.nto.mIan"
			);

			// Unlike queryReferrerData, this URI is used as it is, with no authority or path
			// appended.
			Uri aUri = Uri.parse(uriProviderPrefix);

			String referrerColumn
					= StringDecoder.decode("adi");

			String[] contentProviderProjection = new String[]{
					referrerColumn
			};

			cursor = resolver.query(
					aUri,
					contentProviderProjection,
					null,
					null,
					null
			);

			if (cursor == null || !cursor.moveToFirst()) {
				throw new Exception(StringDecoder.decode(
						"FoCP,a nv d odterloeenoedqiuntiar  ayrtt "
				));
			}

			int referrerIndex = cursor.getColumnIndex(referrerColumn);

			if (referrerIndex <= -1) {
				throw new Exception(StringDecoder.decode(
						"Forotoaeu  dCrrfael  srdim"
				));
			}

			// Only the first row's single column is read; a null value is rejected below.
			installReferrer = cursor.getString(referrerIndex);

			if (installReferrer == null) {
				throw new Exception(StringDecoder.decode(
						"Foroelaulidsnt u Cue dre,r m al oavflr"
				));
			}
		}
		catch (Throwable error) {
			// Every failure, including this method's own checks, is rethrown as a new Exception
			// that carries only a fixed prefix plus the original message text.
			String errorMessage = error.getMessage();

			String msg = StringDecoder.decode("CeMr ovtnt b it.eunaDeItnir oiatA rte")
					+ errorMessage;
			throw new Exception(msg);
		}
		finally {
			// Runs after the catch has built its exception, so the cursor is closed on both the
			// success and failure paths.
			if (cursor != null) {
				cursor.close();
			}
		}

		return installReferrer;
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the throwable passes through as it is; the call
		// site infers T as RuntimeException.
		throw (T) thrown;
	}
}
