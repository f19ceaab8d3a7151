/*
 * Holds a snapshot of 27 long counters that refresh fills from BizManager static getters, and that
 * can be written out and read back as a JSON object or logged as text. toJson and fromJson use the
 * same key for each field, so a fromJson(toJson()) round trip gives back equal values. The SDK
 * options read through SdkContext decide whether three of the counters are re-read on each
 * refresh. Apart from fromJson and refresh, only the constructor writes the fields, and no method
 * here synchronizes access to them.
 */
package com.netease.nimlib.ipc.session;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter.TextBuilders;

import ToStringHelper.IntFieldAppender;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Snapshot of values read from {@link BizManager}, convertible to and from JSON.
 */
public class SessionCounters implements Serializable {

    /**
     * Each field is written only by the constructor, refresh and fromJson, and is read back
     * unchanged by its getter, toJson and toString.
     */
    private long counterA;
    private long counterB;
    private long counterC;
    private long counterD;
    private long counterE;
    private long counterF;
    private long counterG;
    private long counterH;
    private long counterI;
    private long counterJ;
    private long counterK;
    private long counterL;
    private long counterM;
    private long counterN2;
    private long counterO;
    private long counterP;
    private long counterQ;
    private long counterR;
    private long counterS;
    private long counterT;
    private long counterU;
    private long counterV;
    private long counterW;
    private long counterX;
    private long counterY;
    private long counterZ;
    private long counterBigA;

    /**
     * Sets every field to zero explicitly, which matches Java's default; fromJson depends on this
     * so that a missing key or an empty input leaves a counter at 0.
     */
    public SessionCounters() {
        this.counterA = 0;
        this.counterB = 0;
        this.counterC = 0;
        this.counterD = 0;
        this.counterE = 0;
        this.counterF = 0;
        this.counterG = 0;
        this.counterH = 0;
        this.counterI = 0;
        this.counterJ = 0;
        this.counterK = 0;
        this.counterL = 0;
        this.counterM = 0;
        this.counterN2 = 0;
        this.counterO = 0;
        this.counterP = 0;
        this.counterQ = 0;
        this.counterR = 0;
        this.counterS = 0;
        this.counterT = 0;
        this.counterU = 0;
        this.counterV = 0;
        this.counterW = 0;
        this.counterX = 0;
        this.counterY = 0;
        this.counterZ = 0;
        this.counterBigA = 0;
    }

    /**
     * Overwrites the snapshot in place from BizManager, one field at a time in declaration order,
     * so a reader on another thread could see a mix of old and new values.
     */
    public void refresh() {
        counterA = BizManager.getCounterA();
        // counterB, counterE and counterQ are reset to 0 on every refresh instead of being read,
        // so toJson always reports 0 for them after a refresh.
        counterB = 0;
        counterC = BizManager.getCounterC();
        counterD = BizManager.getCounterD();
        counterE = 0;
        counterF = BizManager.getCounterF();
        counterG = BizManager.getCounterG();
        counterH = BizManager.getCounterH();
        counterI = BizManager.getCounterI();
        counterJ = BizManager.getCounterJ();
        counterK = BizManager.getCounterK();
        counterL = BizManager.getCounterL();
        counterM = BizManager.getCounterM();
        // When sessionReadAck is off, counterN2 is not touched and keeps its earlier value, which
        // is 0 on a fresh instance or whatever fromJson or a previous refresh stored.
        if (SdkContext.getOptions().sessionReadAck) {
            counterN2 = BizManager.getCounterN2();
        }
        counterO = BizManager.getCounterO();
        counterP = BizManager.getCounterP();
        counterQ = 0;
        counterR = BizManager.getCounterR();
        counterS = BizManager.getCounterS();
        // reuses the value read for counterF
        counterT = counterF;
        counterU = BizManager.getCounterU();
        // counterV is guarded by the same sessionReadAck option as counterN2, so the two are
        // either both updated or both kept.
        if (SdkContext.getOptions().sessionReadAck) {
            counterV = BizManager.getCounterV();
        }
        counterW = BizManager.getCounterW();
        // counterX depends on notifyStickTopSession alone. For example, with sessionReadAck on and
        // that option off, counterN2 and counterV refresh while counterX keeps its old value.
        if (SdkContext.getOptions().notifyStickTopSession) {
            counterX = BizManager.getCounterX();
        }
        counterY = BizManager.getCounterY();
        counterZ = BizManager.getCounterZ();
        counterBigA = BizManager.getCounterBigA();
    }

    /**
     * Builds a new JSONObject with one long entry for each of the 27 fields and returns its string
     * form, so the output does not depend on any earlier call.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each key string here must match the one fromJson passes to optLong for the same
            // field; changing one side alone makes that counter read back as 0.
            jsonObject.put(StringDecoder.decode("mfgoUmIsaTyriTeen"), counterA);
            jsonObject.put(StringDecoder.decode("ugniaamsMTTeredg"), counterB);
            jsonObject.put(StringDecoder.decode("tTaefmgaenmiITo"), counterC);
            jsonObject.put(StringDecoder.decode("nbiifgoanDTrsTeougitmC"), counterD);
            jsonObject.put(StringDecoder.decode("acetiamegsohcRdaTrvT"), counterE);
            jsonObject.put(StringDecoder.decode("rsggamgmaToniTieM"), counterF);
            jsonObject.put(StringDecoder.decode("bMTaeTdmnetltLAkusgaici"), counterG);
            jsonObject.put(StringDecoder.decode("fsgtimLeaTrdiTnei"), counterH);
            jsonObject.put(StringDecoder.decode("ffgoimIeaTrdiTnen"), counterI);
            jsonObject.put(StringDecoder.decode("pod2MmsaSeeingeRgTaisTsp"), counterJ);
            jsonObject.put(StringDecoder.decode("mmTTrTemMeeytLmabsgaiei"), counterK);
            jsonObject.put(StringDecoder.decode("dCmPgnitihgefnTasuToo"), counterL);
            jsonObject.put(StringDecoder.decode("rgeikamsMTToveeg"), counterM);
            jsonObject.put(StringDecoder.decode("scmitsssiAgeiLTanoTke"), counterN2);
            jsonObject.put(StringDecoder.decode("rtoitamsiTTobeLg"), counterO);
            jsonObject.put(StringDecoder.decode("ldIadatssorcMsatBg"), counterP);
            jsonObject.put(StringDecoder.decode("sneliamigggnglsaTMiT"), counterQ);
            jsonObject.put(StringDecoder.decode("smeTirmagoIepefaTnuT"), counterR);
            jsonObject.put(StringDecoder.decode("mereebmrLgMiaTmaepytsTumeSiT"), counterS);
            jsonObject.put(StringDecoder.decode("smMaasuameTTioggmreRnTeipg"), counterT);
            jsonObject.put(StringDecoder.decode("smsgRTekavTopgaremueMeTie"), counterU);
            jsonObject.put(StringDecoder.decode("smAiessustrnTemSeopicaeiLgakTT"), counterV);
            jsonObject.put(StringDecoder.decode("dgeeitmsgfSelMlaTeeT"), counterW);
            jsonObject.put(StringDecoder.decode("sSicigsasiTpkTetonoTme"), counterX);
            jsonObject.put(StringDecoder.decode("sigisrteoeisTtmseMseDHnylgaeoT"), counterY);
            jsonObject.put(StringDecoder.decode("posTmsadeTe2MpgMeTyfamaeiig"), counterZ);
            jsonObject.put(StringDecoder.decode("smemrfTeyeaapsuseiiMgaTdegoTM"), counterBigA);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode("");
        }
    }

    /**
     * Produces a human-readable dump: a header, then one label and value per field through
     * IntFieldAppender, in field order from counterA to counterZ.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("STmfgeyTnaI=Dnc{egiamayrUmiteaTsTo"));
        IntFieldAppender.appendLong(sb, counterA, ",MaaTd=Tr emgngsuie");
        IntFieldAppender.appendLong(sb, counterB, ",fgn=TeTiImoet maa");
        IntFieldAppender.appendLong(sb, counterC, ",ug=riongCaonTtDTe sifimb");
        IntFieldAppender.appendLong(sb, counterD, ",RiaoateaTc Trhces=gdvm");
        IntFieldAppender.appendLong(sb, counterE, ",gTmmaen=TMoriggas i");
        IntFieldAppender.appendLong(sb, counterF, ",nsgAt uekicmM=italdLaTebT");
        IntFieldAppender.appendLong(sb, counterG, ",LTemied=Tirfntgas i");
        IntFieldAppender.appendLong(sb, counterH, ",ITemied=Tnrfnogaf i");
        IntFieldAppender.appendLong(sb, counterI, ",seaeRgiT2g spdsTiMnaeSpmo=");
        IntFieldAppender.appendLong(sb, counterJ, ",Msgmt beaiemm=ieTyeLaTrmT");
        IntFieldAppender.appendLong(sb, counterK, ",sT Cetgoinmh=TfniguPaod");
        IntFieldAppender.appendLong(sb, counterL, ",MakTe=Tv emgegsrio");
        IntFieldAppender.appendLong(sb, counterM, ",nT cestessmA=TiLigoiaks");
        IntFieldAppender.appendLong(sb, counterN2, ",iatTL=Tb emgotsrio");
        IntFieldAppender.appendLong(sb, counterO, ",ossslaaMr=gcdtdBtIa ");
        IntFieldAppender.appendLong(sb, counterP, ",lisgaleaTn TMngig=gsim");
        IntFieldAppender.appendLong(sb, counterQ, ",eisIaTerTm Tnepao=gfum");
        IntFieldAppender.appendLong(sb, counterR, ",rbimaigTL=mTuryeSteammesTepeM ");
        IntFieldAppender.appendLong(sb, counterS, ",enepaiumTTssg Mrmoa=geRTgmai");
        IntFieldAppender.appendLong(sb, counterT, ",eeTeoerM=Rmaimgkp TgauvessT");
        IntFieldAppender.appendLong(sb, counterU, ",eot=aAmpsTuieTLsc krismgaeesiSTn");
        IntFieldAppender.appendLong(sb, counterV, ",MidSaeetTg Teelsf=glem");
        IntFieldAppender.appendLong(sb, counterW, ",on=pitsgeassTTiTe koicmS");
        IntFieldAppender.appendLong(sb, counterX, ",nMe=HgmsrTeyeolsD eiioigasttesTs");
        IntFieldAppender.appendLong(sb, counterY, ",mem2ie dTpMaoeMTypgsaefa=gsTi");
        IntFieldAppender.appendLong(sb, counterZ, ",eyT msTrMeTs=dmMiogeesegapfiuaa");
        // The last field, counterBigA, is appended by TextBuilders.finish together with the
        // closing brace, which also returns the finished string.
        return TextBuilders.finish(sb, counterBigA, '}');
    }

    /**
     * Always returns a non-null instance. A null or empty input yields all zeros, and any key that
     * is absent or not readable as a long becomes 0 through optLong's default.
     */
    public static SessionCounters fromJson(String raw) {
        SessionCounters counters = new SessionCounters();
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the JSONObject
        // constructor.
        if (TextUtils.isEmpty(raw)) {
            return counters;
        }
        try {
            // If the text is not valid JSON, this constructor throws before any field is set, and
            // the catch below returns the all-zero instance.
            JSONObject jsonObject = new JSONObject(raw);
            // Fields are read in the same order and under the same keys that toJson writes, so the
            // mapping between keys and fields stays one-to-one.
            counters.counterA = jsonObject.optLong(StringDecoder.decode("mfgoUmIsaTyriTeen"), 0);
            counters.counterB = jsonObject.optLong(StringDecoder.decode("ugniaamsMTTeredg"), 0);
            counters.counterC = jsonObject.optLong(StringDecoder.decode("tTaefmgaenmiITo"), 0);
            counters.counterD = jsonObject.optLong(StringDecoder.decode("nbiifgoanDTrsTeougitmC"), 0);
            counters.counterE = jsonObject.optLong(StringDecoder.decode("acetiamegsohcRdaTrvT"), 0);
            counters.counterF = jsonObject.optLong(StringDecoder.decode("rsggamgmaToniTieM"), 0);
            counters.counterG = jsonObject.optLong(StringDecoder.decode("bMTaeTdmnetltLAkusgaici"), 0);
            counters.counterH = jsonObject.optLong(StringDecoder.decode("fsgtimLeaTrdiTnei"), 0);
            counters.counterI = jsonObject.optLong(StringDecoder.decode("ffgoimIeaTrdiTnen"), 0);
            counters.counterJ = jsonObject.optLong(StringDecoder.decode("pod2MmsaSeeingeRgTaisTsp"), 0);
            counters.counterK = jsonObject.optLong(StringDecoder.decode("mmTTrTemMeeytLmabsgaiei"), 0);
            counters.counterL = jsonObject.optLong(StringDecoder.decode("dCmPgnitihgefnTasuToo"), 0);
            counters.counterM = jsonObject.optLong(StringDecoder.decode("rgeikamsMTToveeg"), 0);
            counters.counterN2 = jsonObject.optLong(StringDecoder.decode("scmitsssiAgeiLTanoTke"), 0);
            counters.counterO = jsonObject.optLong(StringDecoder.decode("rtoitamsiTTobeLg"), 0);
            counters.counterP = jsonObject.optLong(StringDecoder.decode("ldIadatssorcMsatBg"), 0);
            counters.counterQ = jsonObject.optLong(StringDecoder.decode("sneliamigggnglsaTMiT"), 0);
            counters.counterR = jsonObject.optLong(StringDecoder.decode("smeTirmagoIepefaTnuT"), 0);
            counters.counterS = jsonObject.optLong(StringDecoder.decode("mereebmrLgMiaTmaepytsTumeSiT"), 0);
            counters.counterT = jsonObject.optLong(StringDecoder.decode("smMaasuameTTioggmreRnTeipg"), 0);
            counters.counterU = jsonObject.optLong(StringDecoder.decode("smsgRTekavTopgaremueMeTie"), 0);
            counters.counterV = jsonObject.optLong(StringDecoder.decode("smAiessustrnTemSeopicaeiLgakTT"), 0);
            counters.counterW = jsonObject.optLong(StringDecoder.decode("dgeeitmsgfSelMlaTeeT"), 0);
            counters.counterX = jsonObject.optLong(StringDecoder.decode("sSicigsasiTpkTetonoTme"), 0);
            counters.counterY = jsonObject.optLong(StringDecoder.decode("sigisrteoeisTtmseMseDHnylgaeoT"), 0);
            counters.counterZ = jsonObject.optLong(StringDecoder.decode("posTmsadeTe2MpgMeTyfamaeiig"), 0);
            counters.counterBigA = jsonObject.optLong(StringDecoder.decode("smemrfTeyeaapsuseiiMgaTdegoTM"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counters;
    }

    /**
     * Getters return the stored value without reading BizManager, so they reflect the last refresh
     * or fromJson call, or 0 if neither ran.
     */
    public long getCounterY() {
        return counterY;
    }

    public long getCounterZ() {
        return counterZ;
    }

    public long getCounterBigA() {
        return counterBigA;
    }

    public long getCounterA() {
        return counterA;
    }

    public long getCounterB() {
        return counterB;
    }

    public long getCounterC() {
        return counterC;
    }

    public long getCounterD() {
        return counterD;
    }

    public long getCounterE() {
        return counterE;
    }

    public long getCounterF() {
        return counterF;
    }

    public long getCounterG() {
        return counterG;
    }

    public long getCounterH() {
        return counterH;
    }

    public long getCounterI() {
        return counterI;
    }

    public long getCounterJ() {
        return counterJ;
    }

    public long getCounterK() {
        return counterK;
    }

    public long getCounterL() {
        return counterL;
    }

    public long getCounterM() {
        return counterM;
    }

    public long getCounterN2() {
        return counterN2;
    }

    public long getCounterO() {
        return counterO;
    }

    public long getCounterP() {
        return counterP;
    }

    public long getCounterQ() {
        return counterQ;
    }

    public long getCounterR() {
        return counterR;
    }

    public long getCounterS() {
        return counterS;
    }

    public long getCounterT() {
        return counterT;
    }

    public long getCounterU() {
        return counterU;
    }

    public long getCounterV() {
        return counterV;
    }

    public long getCounterW() {
        return counterW;
    }

    /**
     * counterX is the one getter whose value can stay unchanged across refreshes because of
     * notifyStickTopSession, besides counterN2 and counterV under sessionReadAck.
     */
    public long getCounterX() {
        return counterX;
    }
}
