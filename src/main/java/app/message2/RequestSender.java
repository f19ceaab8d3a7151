/*
 * Builds analytics events and hands each one to Analytics.EventDispatcher.dispatchEvent. Each
 * event-building method creates a fresh EventBuilder whose name is a StringDecoder.decode result.
 * It adds caller values in twos through MapPrinter.TextBuilders.setTwoEncoded, which receives its
 * key literals as written, and singly through putParam, whose key is decoded first. It then
 * dispatches the event with the arguments false and 3. The class has no fields, so calls share no
 * state and need no order; wrapper methods fill omitted values with StringDecoder.decode("") and
 * forward, and the mask methods swap chosen arguments for that same decoded default bit by bit.
 */
package app.message2;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import log.api.Analytics;

/**
 * 构建埋点事件并交给分析系统发送
 */
public final class RequestSender {

    /**
     * Seven caller values go out in argument order: three setTwoEncoded calls attach six of them
     * as keyed pairs, and the seventh is added alone under a decoded key. siteTranslate is just
     * the value placed under "frmo", paired with sixth under "tiem". sendSevenFieldsSevenDefaults
     * calls this method with only the first value supplied.
     */
    public static void sendSevenFieldsSeven(String first, String second, String third, String fourth, String siteTranslate, String sixth, String seventh) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aa_rpewsgen"));
        // Keys for setTwoEncoded are passed as raw literals, while the putParam call below first
        // runs its key literal through StringDecoder.decode; a key moved from one kind of call to
        // the other must switch form with it.
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "caliuld_", second);
        MapPrinter.TextBuilders.setTwoEncoded("bdaeiudcel__l", event, third, "cealorll_", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, siteTranslate, "tiem", sixth);
        // The odd seventh value has no partner, so it goes through putParam; adding an eighth
        // value would let it join a fourth setTwoEncoded pair instead.
        event.putParam(StringDecoder.decode("c_atgdlli_a"), seventh);
        // Every dispatch in this class passes the same false and 3, so a change meant for one
        // event belongs only in that method's call.
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and second under "vniraoeoi_sloatn"; sendPairTwentySixDefaults
     * reaches this method with second replaced by the decoded default.
     */
    public static void sendPairTwentySix(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ra_wpeivgee"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "vniraoeoi_sloatn", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Puts first under "et_netcnoavi" and second under "roel", the same key pair used by
     * sendPairFive, sendPairSix, sendPairFourteen, sendPairSeventeen and sendPairEighteen, so only
     * the event name literal tells these events apart.
     */
    public static void sendPairTwenty(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("milp_huvhegoimgloth_iptn_ep"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Five values: first and second form the opening pair, third goes under "roel" and
     * siteTranslate under "reomytop_", and fifth is added last on its own under the decoded
     * "meoeytdp_" key.
     */
    public static void sendQuintupleFive(String first, String second, String third, String siteTranslate, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("haaytlrreenru__cnkon"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "ecnorirnahuet__d", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "reomytop_", siteTranslate);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Parameter names do not match their keys: courseAssetsId is stored under "frmo" and
     * siteTranslate under "roel", followed by third under "reomorol_" and fourth under
     * "meoeytdp_".
     */
    public static void sendQuadSeven(String courseAssetsId, String siteTranslate, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("itnktie_damiv_ec"));
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, courseAssetsId, "roel", siteTranslate);
        MapPrinter.TextBuilders.setTwoEncoded("reomorol_", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * A two-value event: first under "tyep" and second under "vdoist_atria".
     */
    public static void sendPairFifteen(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lpo_ntsyteaigt_e"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "vdoist_atria", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Eight values are laid out as four setTwoEncoded pairs with no trailing putParam, so the
     * argument order maps one to one onto the key order, and courseAssetsId, the fifth argument,
     * lands under "ltndai_emgoi".
     */
    public static void sendOctupleOne(String first, String siteTranslate, String third, String fourth, String courseAssetsId, String sixth, String seventh, String eighth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("iinnrr_taoaofcmd"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", siteTranslate);
        MapPrinter.TextBuilders.setTwoEncoded("aiudcron_h", event, third, "live_id", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("ltndai_emgoi", event, courseAssetsId, "rsletu", sixth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, seventh, "meoeytdp_", eighth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /** Sends an event that carries only its (already decoded) name, dispatched like the others. */
    public static void send(String eventName) {
        // The caller's string goes directly to the EventBuilder constructor without
        // StringDecoder.decode, so passing one of the raw literals used elsewhere in this class
        // would name the event with that literal unchanged.
        Analytics.EventDispatcher.dispatchEvent(new EventBuilder(eventName), false, 3);
    }

    /**
     * No setTwoEncoded or putParam call runs here, so the event carries no keys at all, unlike the
     * one-value sendStatus methods that always attach one.
     */
    public static void sendEmpty() {
        Analytics.EventDispatcher.dispatchEvent(new EventBuilder(StringDecoder.decode("vmiwtiee_")), false, 3);
    }

    /**
     * Despite its name, courseAssetsId is the value placed under "tga", next to first under
     * "et_netcnoavi".
     */
    public static void sendPairThirtyFour(String first, String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ae_oetmidrelmonv_nicc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tga", courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Six values become three pairs; the keys "caliuld_", "bdaeiudcel__l" and "c_atgdlli_a" also
     * appear in sendSevenFieldsSeven and sendQuintupleOne, but here courseAssetsId, the last
     * argument, is the value for "c_atgdlli_a".
     */
    public static void sendSixFieldsTwo(String first, String second, String third, String fourth, String fifth, String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("awfrrg_sneaetpae"));
        MapPrinter.TextBuilders.setTwoEncoded("tiem", event, first, "eosnderna_", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "caliuld_", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("bdaeiudcel__l", event, fifth, "c_atgdlli_a", courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * sendQuadThirteen forwards here with second set to the decoded default. courseAssetsId is
     * stored under "tyep", third and fourth form the second pair, and siteTranslate is added last
     * under the decoded "cc_ai_dltalhm" key.
     */
    public static void sendQuintupleEleven(String courseAssetsId, String second, String third, String fourth, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mlsoaspuicp__pl"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, courseAssetsId, "is_clcssflcuae_", second);
        MapPrinter.TextBuilders.setTwoEncoded("caliuld_", event, third, "bdaeiudcel__l", fourth);
        event.putParam(StringDecoder.decode("cc_ai_dltalhm"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * With only one value, putParam is called directly with a decoded key; sendStatusThirteen
     * takes the other route and pairs its single value with the decoded default through
     * setTwoEncoded.
     */
    public static void sendStatusFortyOne(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("a_papcoepelovtvu_id_"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * sendQuadDefaults forwards here. The seven values fill three pairs, "tyep"/"gift_id",
     * "geitanfm_"/"et_netcnoavi" and "reomytop_"/"live_id", and the seventh argument,
     * siteTranslate, goes last under the decoded "meoeytdp_".
     */
    public static void sendSevenFields(String courseAssetsId, String second, String third, String fourth, String fifth, String sixth, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("l_feyiithaipsct_i_eans_ovn"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, courseAssetsId, "gift_id", second);
        MapPrinter.TextBuilders.setTwoEncoded("geitanfm_", event, third, "et_netcnoavi", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, fifth, "live_id", sixth);
        event.putParam(StringDecoder.decode("meoeytdp_"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * A one-value event: courseAssetsId is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusThirtyEight(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pcvpeauhaf_reot_orgnapli_ap"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Fills the second, third and fourth slots of sendSevenFields with the decoded default.
     * Example: sendQuadDefaults(a, b, c, d) becomes sendSevenFields(a, D, D, D, b, c, d), so a
     * goes under "tyep", D under "gift_id", "geitanfm_" and "et_netcnoavi", b under "reomytop_", c
     * under "live_id" and d under "meoeytdp_". Here D stands for the decoded default.
     */
    public static void sendQuadDefaults(String first, String second, String third, String siteTranslate) {
        sendSevenFields(first, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), second, third, siteTranslate);
    }

    /**
     * first is stored under "et_netcnoavi" and siteTranslate under "aiudcron_h".
     */
    public static void sendPairSixteen(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lsvlleevic_e_io"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "aiudcron_h", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * computerAssetsId is the value for "ibmo_gf_ars"; sendPairElevenDefaults calls this method
     * with that value set to the decoded default.
     */
    public static void sendPairEleven(String first, String computerAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("di_gtsitpna"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "ibmo_gf_ars", computerAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Unlike most one-value events here, the single value goes under the decoded "tyep" key rather
     * than "et_netcnoavi".
     */
    public static void sendStatusNineteen(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("Ikni_evpt"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * courseAssetsId is stored under "et_netcnoavi" and siteTranslate under "roel".
     */
    public static void sendPairEighteen(String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("i_tmrtticysisnuncaoin"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "roel", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusFortyTwo(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aknh_rcpo"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentySix(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("Iodnvetiranar_twi"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same single-key layout as sendStatusFortyOne; only the event name literal differs.
     */
    public static void sendStatusSixteen(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("dpl_epmrudno_oipou"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value goes under the decoded "gmaeo_prnu" key, a key also used for
     * computerAssetsId in sendTripleOneSix and sendPairOneFive.
     */
    public static void sendStatusEleven(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gb_ewt_hsmeb_giaopilry"));
        event.putParam(StringDecoder.decode("gmaeo_prnu"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and courseAssetsId under "staet", then siteTranslate is added alone
     * under the decoded "frmo" key.
     */
    public static void sendTripleNineteen(String first, String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("t_opppksu_a"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "staet", courseAssetsId);
        event.putParam(StringDecoder.decode("frmo"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and siteTranslate under "frmo".
     */
    public static void sendPairFour(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("eox_rupitnpipoap"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Takes four caller values, but the event gets five keys, because the last key is filled by
     * the method itself.
     */
    public static void sendQuadNine(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mau_cepcsnnisa_l"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "actiyq_tusu_nddami", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, third, "roel", siteTranslate);
        // This key never takes a caller value; it always receives the decoded default, so a caller
        // cannot set it through this method.
        event.putParam(StringDecoder.decode("meoeytdp_"), StringDecoder.decode(""));
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same "et_netcnoavi"/"roel" pair as sendPairTwenty, under a different event name.
     */
    public static void sendPairFourteen(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("fcpml__teahekacga_al"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Eleven values: five setTwoEncoded pairs in argument order and a final putParam.
     * siteTranslate is the seventh argument and lands under "live_id", paired with eighth under
     * "regmo_mdiao_"; eleventh goes under the decoded "frmo".
     */
    public static void sendElevenFields(String first, String second, String third, String fourth, String fifth, String sixth, String siteTranslate, String eighth, String ninth, String tenth, String eleventh) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("law_reusderi_vrep_eraot_pup"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        MapPrinter.TextBuilders.setTwoEncoded("receive", event, third, "ge_metsg", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("bo_pyxet", event, fifth, "reomytop_", sixth);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, siteTranslate, "regmo_mdiao_", eighth);
        MapPrinter.TextBuilders.setTwoEncoded("wmiet_hatc", event, ninth, "teakitsm_", tenth);
        event.putParam(StringDecoder.decode("frmo"), eleventh);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * sendQuadFifteenDefaults forwards here with second and third set to the decoded default, so
     * only "et_netcnoavi" and "roel" then carry caller values.
     */
    public static void sendQuadFifteen(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("sacehr"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "rsletu", second);
        MapPrinter.TextBuilders.setTwoEncoded("suceebrrn_amh", event, third, "roel", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwenty(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lkrlt__ckiyevugna_if"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same one-key layout as the other "et_netcnoavi" status events; only the name literal
     * differs.
     */
    public static void sendStatusTwelve(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gkgadntg_aiweenim_r"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "soinbcaut_", second under "reomytop_", third under "live_id" and
     * siteTranslate under "meoeytdp_".
     */
    public static void sendQuadSix(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("l_sa_ytt_inoeecavip"));
        MapPrinter.TextBuilders.setTwoEncoded("soinbcaut_", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, third, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwo(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("c_apacunoeiaflironittpdn_op"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and siteTranslate under "frmo", the same pair used by
     * sendPairFour and sendPairTen.
     */
    public static void sendPairOne(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ggo_eupe_gpdlonp"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * courseAssetsId is stored under "et_netcnoavi" and siteTranslate under "reomytop_".
     */
    public static void sendPairSeven(String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gtab_oosi_temtln"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "reomytop_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Uses the key set "tyep", "reomytop_", "live_id", "meoeytdp_", shared with sendQuadEight,
     * sendQuadOne and sendQuadSixteen; only the event name differs.
     */
    public static void sendQuadTwo(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("llieotvo_"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, third, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendQuadThirteen(String first, String second, String third, String siteTranslate) {
        // Inserts the decoded default as the second argument of sendQuintupleEleven. Example: (a,
        // b, c, d) becomes (a, D, b, c, d), where D is the decoded default, so "is_clcssflcuae_"
        // gets D, b goes under "caliuld_", c under "bdaeiudcel__l" and d under the decoded
        // "cc_ai_dltalhm".
        sendQuintupleEleven(first, StringDecoder.decode(""), second, third, siteTranslate);
    }

    /**
     * courseAssetsId is the value for "roel"; siteTranslate is added last under the decoded
     * "message" key.
     */
    public static void sendTripleFourteen(String first, String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mvaecies_esog"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "roel", courseAssetsId);
        event.putParam(StringDecoder.decode("message"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Four values as two pairs: "et_netcnoavi"/"usriued_" and "tiudrtea_g"/"rsletu".
     */
    public static void sendQuadFour(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("l_ownoevg_i"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "usriued_", second);
        MapPrinter.TextBuilders.setTwoEncoded("tiudrtea_g", event, third, "rsletu", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"roel" pair plus a trailing putParam, so the third argument goes under
     * the decoded "frmo" key.
     */
    public static void sendTripleTen(String first, String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pstveeaccin_anaree_trp"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", courseAssetsId);
        event.putParam(StringDecoder.decode("frmo"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * second goes under "aiudcron_h" and third under "rompyoeT". The capital in that literal is
     * part of the key as written.
     */
    public static void sendQuadThree(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lrcvuie_slaindu__etsiee"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "aiudcron_h", second);
        MapPrinter.TextBuilders.setTwoEncoded("rompyoeT", event, third, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Seven values: three pairs and a final putParam under the decoded "dy_gtelapoi"; the sixth
     * argument is the value for "live_id".
     */
    public static void sendSevenFieldsFive(String first, String second, String third, String fourth, String fifth, String sixth, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("rdpecpeoupem_dmon"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, third, "regmo_mdiao_", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("aiudcron_h", event, fifth, "live_id", sixth);
        event.putParam(StringDecoder.decode("dy_gtelapoi"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The first key here is "rlcmo_ldiao_", not the "regmo_mdiao_" used in other events, and the
     * seventh argument goes under the decoded "roel" key.
     */
    public static void sendSevenFieldsFour(String first, String second, String third, String fourth, String fifth, String sixth, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aro_rpmaoc_eoivittn"));
        MapPrinter.TextBuilders.setTwoEncoded("rlcmo_ldiao_", event, first, "soinbcaut_", second);
        MapPrinter.TextBuilders.setTwoEncoded("eosnderna_", event, third, "frmo", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("tiudrtea_g", event, fifth, "egxrm_tsa", sixth);
        event.putParam(StringDecoder.decode("roel"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "et_netcnoavi" and siteTranslate under "tyep", the reverse of events that
     * lead with "tyep".
     */
    public static void sendPairNine(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gee_msiegaalem_sv"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tyep", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same four keys as sendQuadTwo, under a different event name.
     */
    public static void sendQuadEight(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pabrcemi_k"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, third, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Like sendQuadTwo, but third goes under "roel" and the first key is "et_netcnoavi".
     */
    public static void sendQuadTen(String first, String second, String third, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mticre_nnsuace"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "et_netcnoavi" and siteTranslate under "tyep".
     */
    public static void sendPairTwentyOne(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ptrnemyrene_atn"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tyep", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendFourteenFieldsDefaults(String courseAssetsId, String siteTranslate, String third, String fourth, String fifth, String sixth, String onTime, String eighth, String ninth, String tenth, String eleventh, String twelfth, String lits, String fourteenth) {
        // Maps fourteen caller values onto the twenty slots of sendNineteenFields, with the
        // decoded default D in slots six, seven, nine, seventeen, eighteen and nineteen. The call
        // becomes (courseAssetsId, siteTranslate, third, fourth, fifth, D, D, sixth, D, onTime,
        // eighth, ninth, tenth, eleventh, twelfth, lits, D, D, D, fourteenth). So sixth lands
        // under "cdhnleaIn", and fourteenth under "meoeytdp_".
        sendNineteenFields(courseAssetsId, siteTranslate, third, fourth, fifth, StringDecoder.decode(""), StringDecoder.decode(""), sixth, StringDecoder.decode(""), onTime, eighth, ninth, tenth, eleventh, twelfth, lits, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), fourteenth);
    }

    public static void sendStatusTwentyThree(String courseAssetsId) {
        // The single value is stored under the decoded "tyep" key.
        EventBuilder event = new EventBuilder(StringDecoder.decode("im_next"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Takes three values despite the name: courseAssetsId and second form the "et_netcnoavi"/"tga"
     * pair, and third is added under the decoded "tndcrr_giuatohe_a".
     */
    public static void sendStatusFortyThree(String courseAssetsId, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("Pormas_Reoiviltt"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "tga", second);
        event.putParam(StringDecoder.decode("tndcrr_giuatohe_a"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusThirty(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("macp_tkh"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same one-key "tyep" layout as sendStatusThirty, under a different event name.
     */
    public static void sendStatusThirtyTwo(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ultpwoo_flonr__ylakcpay"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusTen(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("Gdmcuetaag_e_hi"));
        event.putParam(StringDecoder.decode("tyep"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendTripleHeWithOptions(String first, String second, String third, int mask) {
        // Bit 1 replaces first, bit 2 second and bit 4 third. Bit 8 controls the fourth argument
        // of sendQuadFourteen, which has no caller value: it is null when bit 8 is clear and the
        // decoded default when the bit is set. Example: mask 9 forwards (D, second, third, D),
        // where D is the decoded default, and mask 0 forwards (first, second, third, null). Higher
        // bits are never tested.
        sendQuadFourteen(
                (mask & 1) != 0 ? StringDecoder.decode("") : first,
                (mask & 2) != 0 ? StringDecoder.decode("") : second,
                (mask & 4) != 0 ? StringDecoder.decode("") : third,
                (mask & 8) != 0 ? StringDecoder.decode("") : null);
    }

    /**
     * Five values: the pairs "et_netcnoavi"/"live_id" and "meoeytdp_"/"adnh_rcio", then fifth
     * under the decoded "sseranwoo_h". sendQuintuplePh is the wrapper that feeds it.
     */
    public static void sendMsg(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pedg_ilvaiap_e"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "live_id", second);
        MapPrinter.TextBuilders.setTwoEncoded("meoeytdp_", event, third, "adnh_rcio", fourth);
        event.putParam(StringDecoder.decode("sseranwoo_h"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendQuintuplePh(String first, String second, String third, int mask) {
        // The three caller values go to sendMsg slots one, two and four. Slots three and five have
        // no caller value and get null unless bits 4 and 16 are set. So bit 8, not bit 4, governs
        // third. Example: mask 0 forwards (first, second, null, third, null), and mask 12 forwards
        // (first, second, D, D, null), where D is the decoded default.
        sendMsg(
                (mask & 1) != 0 ? StringDecoder.decode("") : first,
                (mask & 2) != 0 ? StringDecoder.decode("") : second,
                (mask & 4) != 0 ? StringDecoder.decode("") : null,
                (mask & 8) != 0 ? StringDecoder.decode("") : third,
                (mask & 16) != 0 ? StringDecoder.decode("") : null);
    }

    /**
     * The "et_netcnoavi"/"reomytop_" and "roel"/"o_incm" pairs, then fifth under the decoded
     * "meoeytdp_".
     */
    public static void sendQuintupleNoDtl(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pllyotao_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "o_incm", fourth);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTweundTwo(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("dcofdclpt_feceaglien__tooieno_uro"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentyNine(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("p_prnalcakee_tnocregesa"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same single-key layout; only the event name literal differs.
     */
    public static void sendStatusInf(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("dpoiuppm_doon"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentyEight(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pose_psemui_npoqetuisprr"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two values despite the name: courseAssetsId under "et_netcnoavi" and second under
     * "bt_pynet".
     */
    public static void sendStatusEightTwenty(String courseAssetsId, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("e_o_cooopprmpn_hnaurhaitpcegnox"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "bt_pynet", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * computerAssetsId is the value for "gmaeo_prnu", and siteTranslate goes under the decoded
     * "grui_odp". sendTripleOneSixDefaults fills both with the decoded default.
     */
    public static void sendTripleOneSix(String first, String computerAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gupnopfuupr__dpoo"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "gmaeo_prnu", computerAssetsId);
        event.putParam(StringDecoder.decode("grui_odp"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusEightteen(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("e_osahmanco_cec_ghhotneacrn_txrpnoiiot"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same shape as sendTripleOneSix, but computerAssetsId goes under "cushebron_ome" and
     * siteTranslate under the decoded "cdho_eois". sendTripleOneSweirtyDefaults forwards here.
     */
    public static void sendTripleOneSweirty(String first, String computerAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("guf_oduonpr"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "cushebron_ome", computerAssetsId);
        event.putParam(StringDecoder.decode("cdho_eois"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * courseAssetsId is stored under "et_netcnoavi" and siteTranslate under "tga".
     */
    public static void sendPairTwentyTwo(String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mgaet_hapc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "tga", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendTwentyFourFieldsWithOptions(String first, String second, String third, String fourth, String fifth, String sixth, String onTime, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth, String fifteenth, String sixteenth, String seventeenth, String eighteenth, String nineteenth, String twentieth, String twentyFirst, String twentySecond, String twentyThird, String twentyFourth, int mask) {
        // All twenty-four values go into twelve setTwoEncoded pairs with no trailing putParam, so
        // each parameter has exactly one key and one mask bit.
        EventBuilder event = new EventBuilder(StringDecoder.decode("aapytnoc_i"));
        // The bit for the k-th parameter is 2^(k-1), from 1 for first up to 8388608 for
        // twentyFourth. So mask 0 sends every value as given, mask 6 (2 + 4) replaces second and
        // third, and mask 16777215 replaces all twenty-four. StringDecoder.decode runs only for
        // the arguments whose bit is set, because a conditional expression evaluates only the
        // branch it chooses.
        MapPrinter.TextBuilders.setTwoEncoded("paeg", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "soinbcaut_", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("pea_ecyns", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "fhceoc_ram", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        MapPrinter.TextBuilders.setTwoEncoded("tiudrtea_g", event, (mask & 16) != 0 ? StringDecoder.decode("") : fifth, "orei_ddr", (mask & 32) != 0 ? StringDecoder.decode("") : sixth);
        MapPrinter.TextBuilders.setTwoEncoded("mgs", event, (mask & 64) != 0 ? StringDecoder.decode("") : onTime, "pea_layuv", (mask & 128) != 0 ? StringDecoder.decode("") : eighth);
        MapPrinter.TextBuilders.setTwoEncoded("pi_docurtd", event, (mask & 256) != 0 ? StringDecoder.decode("") : ninth, "ptcdou_eptry", (mask & 512) != 0 ? StringDecoder.decode("") : tenth);
        MapPrinter.TextBuilders.setTwoEncoded("oer_iricp", event, (mask & 1024) != 0 ? StringDecoder.decode("") : eleventh, "dei_irscp", (mask & 2048) != 0 ? StringDecoder.decode("") : twelfth);
        MapPrinter.TextBuilders.setTwoEncoded("pi_dyatag_", event, (mask & 4096) != 0 ? StringDecoder.decode("") : thirteenth, "gppci_er", (mask & 8192) != 0 ? StringDecoder.decode("") : fourteenth);
        MapPrinter.TextBuilders.setTwoEncoded("srrvrepec_ei", event, (mask & 16384) != 0 ? StringDecoder.decode("") : fifteenth, "wtp_ey", (mask & 32768) != 0 ? StringDecoder.decode("") : sixteenth);
        MapPrinter.TextBuilders.setTwoEncoded("pa_pyyet", event, (mask & 65536) != 0 ? StringDecoder.decode("") : seventeenth, "pscdou_wotrh", (mask & 131072) != 0 ? StringDecoder.decode("") : eighteenth);
        MapPrinter.TextBuilders.setTwoEncoded("pohdyemat_", event, (mask & 262144) != 0 ? StringDecoder.decode("") : nineteenth, "ulr", (mask & 524288) != 0 ? StringDecoder.decode("") : twentieth);
        MapPrinter.TextBuilders.setTwoEncoded("edoer_rrco", event, (mask & 1048576) != 0 ? StringDecoder.decode("") : twentyFirst, "tga", (mask & 2097152) != 0 ? StringDecoder.decode("") : twentySecond);
        MapPrinter.TextBuilders.setTwoEncoded("pi_ohpws", event, (mask & 4194304) != 0 ? StringDecoder.decode("") : twentyThird, "duaoirnt", (mask & 8388608) != 0 ? StringDecoder.decode("") : twentyFourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * courseAssetsId is stored under "et_netcnoavi" and siteTranslate under "paeg", the key that
     * opens sendTwentyFourFieldsWithOptions.
     */
    public static void sendPairThirtySix(String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("abist_nkedcaorood_s"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "paeg", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Three pairs and a final putParam; courseAssetsId is the seventh argument and goes under the
     * decoded "si_dsoiens".
     */
    public static void sendSevenFieldsSix(String first, String second, String third, String fourth, String fifth, String sixth, String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("vldswenai__loca"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        MapPrinter.TextBuilders.setTwoEncoded("tiudrtea_g", event, third, "viei_ddo", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("vreoad_uiditon", event, fifth, "vtnwei_emgii", sixth);
        event.putParam(StringDecoder.decode("si_dsoiens"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "tyep" and siteTranslate under "meoeytdp_".
     */
    public static void sendPairTwentyThree(String first, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mu_rqtbmiee"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "meoeytdp_", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentyFive(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("i_warmeydelitcvrain_"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same single-key layout; only the event name literal differs.
     */
    public static void sendStatusTwentySeven(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("p_mesl_gugab_yaepe"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and courseAssetsId under "tyep".
     */
    public static void sendPairTwentyNine(String first, String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("R_cyghmierada_e"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tyep", courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value goes under the decoded "tba", a key that sendQuintupleOne fills with the
     * decoded default instead.
     */
    public static void sendStatusTwentyFour(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("i_ambt"));
        event.putParam(StringDecoder.decode("tba"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and second under "ci_daenhln", and siteTranslate is added under the
     * decoded "flaeackl_".
     */
    public static void sendTripleGetTyitalg(String first, String second, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ea_fcl_dlon"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "ci_daenhln", second);
        event.putParam(StringDecoder.decode("flaeackl_"), siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The second key is "taep", a different literal from "tyep" and "tga" used elsewhere, so it
     * forms a separate key as written.
     */
    public static void sendPairTwo(String courseAssetsId, String siteTranslate) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gkunpneogaripma__p"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, courseAssetsId, "taep", siteTranslate);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusDsm(String courseAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("dcelecmdt_yepeaelaen__toteentnulr"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), courseAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * computerAssetsId is the value for "gmaeo_prnu", paired with first under "et_netcnoavi".
     */
    public static void sendPairOneFive(String first, String computerAssetsId) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("gbao_blv_awele_ymil"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "gmaeo_prnu", computerAssetsId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * sendTripleOneDefaults forwards here with second set to the decoded default; third always
     * goes under the decoded "tdag_trie" key.
     */
    public static void sendTripleOne(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aeforgb_tdlhcsarionadah_lc_r"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "gcstf_cssuie", second);
        event.putParam(StringDecoder.decode("tdag_trie"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "grui_odp".
     */
    public static void sendPairThree(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("bpa_ornug"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "grui_odp", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendSevenFieldsSevenDefaults(String value) {
        // Only the "tyep" value comes from the caller; the other six keys of sendSevenFieldsSeven,
        // including the putParam one, all receive the decoded default.
        sendSevenFieldsSeven(value, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * first goes under "tyep" and second under "jsno", then third is added under the decoded
     * "frmo".
     */
    public static void sendTripleTwo(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ba_yseuavte"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "jsno", second);
        event.putParam(StringDecoder.decode("frmo"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusOne(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("acppyuoim__lpp_p"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendTripleWithOptions(String first, String second, String third, int mask) {
        // Three mask bits: 1 for first, 2 for second and 4 for third. Example: mask 4 keeps first
        // and second and puts the decoded default under the decoded "een_atdts" key.
        EventBuilder event = new EventBuilder(StringDecoder.decode("cel_alesacar_um"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "o_gtsanlairtie", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        event.putParam(StringDecoder.decode("een_atdts"), (mask & 4) != 0 ? StringDecoder.decode("") : third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same four keys as sendQuadTwo, under a different event name.
     */
    public static void sendQuadOne(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("colcneppu_ap"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value goes under the decoded "rsletu" key rather than "et_netcnoavi".
     */
    public static void sendStatusThree(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("c_aprrtplipntoeceo_nria_iadfnutonu"));
        event.putParam(StringDecoder.decode("rsletu"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendQuadWithOptions(String first, String second, String third, String fourth, int mask) {
        // Four mask bits map in parameter order: 1 first, 2 second, 4 third, 8 fourth. Example:
        // mask 10 replaces second (under "icno") and fourth (under "ises_cufcs").
        EventBuilder event = new EventBuilder(StringDecoder.decode("cc_einnaogh"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "icno", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("cc_einooosh", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "ises_cufcs", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusFour(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("cbmoo"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusFive(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ct_mpapnioopufoin_r"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same single-key layout; only the event name literal differs.
     */
    public static void sendStatusSix(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ccpoap_nuphe_ngoi"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusSeven(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ceotacr_tnntnace"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusEight(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("csahtunsbirnuo_ed_ncr"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendTripleOneSixDefaults(String value) {
        // Keeps the caller value for "et_netcnoavi" and sends the decoded default for both
        // "gmaeo_prnu" and the decoded "grui_odp" key.
        sendTripleOneSix(value, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * The "et_netcnoavi"/"roel" pair, differing from sendPairFourteen only in the event name
     * literal.
     */
    public static void sendPairFive(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("fcpmt__teihekalga_as"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"roel" pair under yet another event name.
     */
    public static void sendPairSix(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("fckpaeegam_h_at"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs: "tyep"/"fleirt" and "cosheo"/"frmo".
     */
    public static void sendQuadFive(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("foeiu_ptp_lpr"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "fleirt", second);
        MapPrinter.TextBuilders.setTwoEncoded("cosheo", event, third, "frmo", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Six values in three pairs. The keys "sn_etiyfedltI" and "pn_etiyredetI" end in a capital as
     * written, so they form keys of their own.
     */
    public static void sendSixFieldsOne(String first, String second, String third, String fourth, String fifth, String sixth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("floowl"));
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, first, "sn_etiyfedltI", second);
        MapPrinter.TextBuilders.setTwoEncoded("pn_etiyredetI", event, third, "live_id", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, fifth, "tiudrtea_g", sixth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "tyep" and second under "atnocu_eptcy".
     */
    public static void sendPairEight(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("finnsuototalb__tg"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "atnocu_eptcy", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusNine(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("flic__vlok_eeaaedfre"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendQuintupleOne(String first, String second, String third, String fourth, String fifth) {
        // The decoded default is computed once and reused as the value of the first key.
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("gwar_g_sneaempae"));
        // Values shift one place to the right of the keys: "tba" takes the decoded default, and
        // the caller's first argument lands under "tyep", so each later argument sits one key
        // further on.
        MapPrinter.TextBuilders.setTwoEncoded("tba", event, empty, "tyep", first);
        MapPrinter.TextBuilders.setTwoEncoded("caliuld_", event, second, "bdaeiudcel__l", third);
        // fourth goes under "c_atgdlli_a" and fifth under "chat_id".
        MapPrinter.TextBuilders.setTwoEncoded("c_atgdlli_a", event, fourth, "chat_id", fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * One caller value, but two keys, because the value is paired with the decoded default under
     * "call".
     */
    public static void sendStatusThirteen(String value) {
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("flrp_uola__eepcp"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, value, "call", empty);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendSixFieldsWithOptions(String first, String second, String third, String fourth, String fifth, String sixth, int mask) {
        // Six bits in parameter order: 1 first, 2 second, up to 32 for sixth. Example: mask 48
        // replaces the values for "rsletu" and "meoeytdp_".
        EventBuilder event = new EventBuilder(StringDecoder.decode("gkpem_cegaaa"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "ptgkca_epeay", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("rdea_dwir", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "reomytop_", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        MapPrinter.TextBuilders.setTwoEncoded("rsletu", event, (mask & 16) != 0 ? StringDecoder.decode("") : fifth, "meoeytdp_", (mask & 32) != 0 ? StringDecoder.decode("") : sixth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"adnh_rcio" pair, then third under the decoded "aet__pgoonlaahsrcnr".
     */
    public static void sendTripleThree(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("csidlituhr_tssocun_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "adnh_rcio", second);
        event.putParam(StringDecoder.decode("aet__pgoonlaahsrcnr"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "frmo".
     */
    public static void sendPairTen(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("conpuoppu_op"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Like sendStatusThirteen, but the partner key holding the decoded default is "rsletu".
     */
    public static void sendStatusFourteen(String value) {
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("cso__hpipncsuduuport"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, value, "rsletu", empty);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendPairElevenDefaults(String value) {
        // The value for "ibmo_gf_ars" becomes the decoded default; only the "tyep" value comes
        // from the caller.
        sendPairEleven(value, StringDecoder.decode(""));
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusFifteen(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("diomond"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "ecnorirnahuet__d", the same pair that
     * opens sendQuintupleFive.
     */
    public static void sendPairTwelve(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("eruapyep_p_totnpr_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "ecnorirnahuet__d", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"frmo" pair, then third under the decoded "tiudrtea_g".
     */
    public static void sendTripleFour(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("eaplop_tupxc_lioc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", second);
        event.putParam(StringDecoder.decode("tiudrtea_g"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"aiudcron_h" pair, then third under the decoded "usriued_".
     */
    public static void sendTripleFive(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lsceol_erv_o_cnilmocae"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "aiudcron_h", second);
        event.putParam(StringDecoder.decode("usriued_"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Ten values in five pairs with no putParam, so argument k maps to key k; for example, the
     * sixth argument lands under "ltndai_emgoi" and the tenth under "meoeytdp_".
     */
    public static void sendTenFields(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("leieagvm_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", second);
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, third, "aiudcron_h", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, fifth, "ltndai_emgoi", sixth);
        MapPrinter.TextBuilders.setTwoEncoded("rsletu", event, seventh, "reomytop_", eighth);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, ninth, "meoeytdp_", tenth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "et_netcnoavi"/"aiudcron_h" and "rsletu"/"rompyoeT", then fifth under the decoded
     * "meoeytdp_".
     */
    public static void sendQuintupleTwo(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("leingtti_i_nfetnvoi"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "aiudcron_h", second);
        MapPrinter.TextBuilders.setTwoEncoded("rsletu", event, third, "rompyoeT", fourth);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendStatusSeventeen(String value) {
        // Two separate decodes of the same literal: one fills the "rompyoeT" partner and the other
        // the "live_id" value, so the event ends up with three keys for one caller value.
        String empty = StringDecoder.decode("");
        String emptyLiveId = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("leddve_ine"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, value, "rompyoeT", empty);
        event.putParam(StringDecoder.decode("live_id"), emptyLiveId);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Like sendQuintupleTwo, except third goes under "frmo" rather than "rsletu".
     */
    public static void sendQuintupleThree(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("leieilvk_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "aiudcron_h", second);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, third, "rompyoeT", fourth);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "et_netcnoavi", second under "reomytop_", third under "tyep" and fourth
     * under "meoeytdp_".
     */
    public static void sendQuadEleven(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lezrememiom_ivin_i"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentyOne(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lj_rpept_iopuecev__"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendFifteenFieldsWithOptions(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth, String fifteenth, int mask) {
        // Bits do not follow parameter numbers, because four slots ("sgaet", "game_id", "roel" and
        // "mi_micet") have no caller value and use bits 2, 128, 4096 and 131072. Those slots are
        // null unless their bit is set. Thus second uses bit 4, sixth 64, seventh 256 and
        // fifteenth 262144. Example: mask 2 puts the decoded default under "sgaet" and changes no
        // caller value.
        EventBuilder event = new EventBuilder(StringDecoder.decode("lmieorvo_"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "sgaet", (mask & 2) != 0 ? StringDecoder.decode("") : null);
        MapPrinter.TextBuilders.setTwoEncoded("egrom_rsr", event, (mask & 4) != 0 ? StringDecoder.decode("") : second, "aiudcron_h", (mask & 8) != 0 ? StringDecoder.decode("") : third);
        MapPrinter.TextBuilders.setTwoEncoded("room_id", event, (mask & 16) != 0 ? StringDecoder.decode("") : fourth, "live_id", (mask & 32) != 0 ? StringDecoder.decode("") : fifth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, (mask & 64) != 0 ? StringDecoder.decode("") : sixth, "game_id", (mask & 128) != 0 ? StringDecoder.decode("") : null);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, (mask & 256) != 0 ? StringDecoder.decode("") : seventh, "wmiet_hatc", (mask & 512) != 0 ? StringDecoder.decode("") : eighth);
        MapPrinter.TextBuilders.setTwoEncoded("ri_rtednmee", event, (mask & 1024) != 0 ? StringDecoder.decode("") : ninth, "m_izteetmi_hmiawnci", (mask & 2048) != 0 ? StringDecoder.decode("") : tenth);
        // eleventh goes to "pay_tag" under bit 8192, while the "roel" slot in front of it is null
        // unless bit 4096 is set.
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, (mask & 4096) != 0 ? StringDecoder.decode("") : null, "pay_tag", (mask & 8192) != 0 ? StringDecoder.decode("") : eleventh);
        MapPrinter.TextBuilders.setTwoEncoded("meoeytdp_", event, (mask & 16384) != 0 ? StringDecoder.decode("") : twelfth, "aatgcron_h", (mask & 32768) != 0 ? StringDecoder.decode("") : thirteenth);
        MapPrinter.TextBuilders.setTwoEncoded("etx", event, (mask & 65536) != 0 ? StringDecoder.decode("") : fourteenth, "mi_micet", (mask & 131072) != 0 ? StringDecoder.decode("") : null);
        // fifteenth is the only value added through putParam, so it is the one key decoded by
        // StringDecoder here before the call.
        event.putParam(StringDecoder.decode("isspi_ew"), (mask & 262144) != 0 ? StringDecoder.decode("") : fifteenth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Seven values: three pairs and a final putParam under the decoded "meoeytdp_". fourth sits
     * under "l_atgdevi_i" and sixth under "live_id".
     */
    public static void sendSevenFieldsOne(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ldievs_ile"));
        MapPrinter.TextBuilders.setTwoEncoded("eoome_tvrn", event, first, "aiudcron_h", second);
        MapPrinter.TextBuilders.setTwoEncoded("rsletu", event, third, "l_atgdevi_i", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("rompyoeT", event, fifth, "live_id", sixth);
        event.putParam(StringDecoder.decode("meoeytdp_"), seventh);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "tyep"/"bo_pyxet" and "reomytop_"/"regmo_mdiao_", then fifth under the decoded
     * "live_id".
     */
    public static void sendQuintupleFour(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("lawtr_eedesevrrraui_"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "bo_pyxet", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, third, "regmo_mdiao_", fourth);
        event.putParam(StringDecoder.decode("live_id"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendTripleOneSweirtyDefaults(String value) {
        // Only "et_netcnoavi" takes the caller value; "cushebron_ome" and the decoded "cdho_eois"
        // both get the decoded default.
        sendTripleOneSweirty(value, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * The "et_netcnoavi"/"roel" pair, then third under the decoded "sneec".
     */
    public static void sendTripleSix(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("idmaoul_migr_ooe"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        event.putParam(StringDecoder.decode("sneec"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusTwentyTwo(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("iesnt_bsi_mtug"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and second under "btount", then third under the decoded "sneec".
     */
    public static void sendTripleSeven(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("i__iteedateymiuncruagf"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "btount", second);
        event.putParam(StringDecoder.decode("sneec"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The same "tyep"/"btount" pair as sendTripleSeven, without the third key.
     */
    public static void sendPairThirteen(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("i_nydiisfcag_tntme"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "btount", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendQuadWithOptionsTwo(String first, String second, String third, String fourth, int mask) {
        // Bits 1, 2, 4 and 8 map to first through fourth. Example: mask 1 replaces only the
        // "et_netcnoavi" value.
        EventBuilder event = new EventBuilder(StringDecoder.decode("i_ictynvmnatoinitia"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "lrin_eues_btsmur", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("tiudrtea_g", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "frmo", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "spyea_ehtr".
     */
    public static void sendPairThirtyThree(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("Iodvraisth_nreatnaerwi_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "spyea_ehtr", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"roel" pair, then third under the decoded "frmo".
     */
    public static void sendTripleEight(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("p__ernticnnkaemfarlrgnota"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        event.putParam(StringDecoder.decode("frmo"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendPairThirtyFiveDefaults(String value) {
        // The value for "snutac_tor" becomes the decoded default; sendPairThirtyFive is defined
        // further down.
        sendPairThirtyFive(value, StringDecoder.decode(""));
    }

    /**
     * The "et_netcnoavi"/"frmo" pair, then third under the decoded "mcean_ytpyoldrht_".
     * sendTripleThirteen uses the same keys with a different event name.
     */
    public static void sendTripleNine(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mcu_prtodylapno_hp"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", second);
        event.putParam(StringDecoder.decode("mcean_ytpyoldrht_"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "et_netcnoavi"/"maitnq_uisutcy" and "reomytop_"/"roel", then fifth under the
     * decoded "meoeytdp_".
     */
    public static void sendQuintupleSix(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mnp_alisecu"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "maitnq_uisutcy", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, third, "roel", fourth);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs: "et_netcnoavi"/"odweu_nir" and "frmo"/"meoeytdp_".
     */
    public static void sendQuadTwelve(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pltftonwyaubotolr__"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "odweu_nir", second);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "tyep"/"peakytcp_" pair, then third under the decoded "roel".
     */
    public static void sendTripleEleven(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pfrpgtkca__tyai"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "peakytcp_", second);
        event.putParam(StringDecoder.decode("roel"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "frmo" and second under "pi_docurtd", third and fourth form the
     * "pcier"/"curcnrye" pair, and fifth goes under the decoded "pea_ecyns".
     */
    public static void sendQuintupleSeven(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("plsus__cssetcyaure"));
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, first, "pi_docurtd", second);
        MapPrinter.TextBuilders.setTwoEncoded("pcier", event, third, "curcnrye", fourth);
        event.putParam(StringDecoder.decode("pea_ecyns"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same four keys as sendQuadTwo, under a different event name.
     */
    public static void sendQuadSixteen(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pooe_mpcprnkc_iupfim"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "reomytop_", second);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendThirteenFieldsWithOptions(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, int mask) {
        // Fifteen bits cover thirteen values, because the "on_time" and "tatbastr_i" slots have no
        // caller value and use bits 64 and 512. Those slots are null unless their bit is set. Thus
        // seventh uses bit 128, eighth 256, ninth 1024 and thirteenth 16384. Example: mask 128
        // replaces only the value under "lits".
        EventBuilder event = new EventBuilder(StringDecoder.decode("llee_awliviv_w"));
        MapPrinter.TextBuilders.setTwoEncoded("soinbcaut_", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "tiudrtea_g", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("pic_url", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "floowl", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, (mask & 16) != 0 ? StringDecoder.decode("") : fifth, "frmo", (mask & 32) != 0 ? StringDecoder.decode("") : sixth);
        MapPrinter.TextBuilders.setTwoEncoded("on_time", event, (mask & 64) != 0 ? StringDecoder.decode("") : null, "lits", (mask & 128) != 0 ? StringDecoder.decode("") : seventh);
        MapPrinter.TextBuilders.setTwoEncoded("game_id", event, (mask & 256) != 0 ? StringDecoder.decode("") : eighth, "tatbastr_i", (mask & 512) != 0 ? StringDecoder.decode("") : null);
        MapPrinter.TextBuilders.setTwoEncoded("aatgcron_h", event, (mask & 1024) != 0 ? StringDecoder.decode("") : ninth, "ri_dqseetu", (mask & 2048) != 0 ? StringDecoder.decode("") : tenth);
        MapPrinter.TextBuilders.setTwoEncoded("meoeytdp_", event, (mask & 4096) != 0 ? StringDecoder.decode("") : eleventh, "live_id", (mask & 8192) != 0 ? StringDecoder.decode("") : twelfth);
        // thirteenth alone goes through putParam, with its key decoded first.
        event.putParam(StringDecoder.decode("vmrined_ocpme"), (mask & 16384) != 0 ? StringDecoder.decode("") : thirteenth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Six values in three pairs; fifth and sixth land under "c_atgdlli_a" and "chat_id", the same
     * last pair as sendQuintupleOne.
     */
    public static void sendSixFieldsThree(String first, String second, String third, String fourth, String fifth, String sixth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mngoeecpcc_n_tatha"));
        MapPrinter.TextBuilders.setTwoEncoded("cnnttnemoc_geii", event, first, "tga", second);
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, third, "tiudrtea_g", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("c_atgdlli_a", event, fifth, "chat_id", sixth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"tba" pair, then third under the decoded "sub_tab";
     * sendTripleTwelveDefaults forwards here.
     */
    public static void sendTripleTwelve(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("matb_gae_b"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tba", second);
        event.putParam(StringDecoder.decode("sub_tab"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendTripleTwelveDefaults(String first, String second) {
        // Keeps both caller values and sends the decoded default under "sub_tab".
        sendTripleTwelve(first, second, StringDecoder.decode(""));
    }

    /**
     * Seven values: three pairs and a final putParam. second sits under "rsletu", and seventh
     * under the decoded "meoeytdp_".
     */
    public static void sendSevenFieldsTwo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mii_omcje"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "rsletu", second);
        MapPrinter.TextBuilders.setTwoEncoded("emaeo_imnj", event, third, "reomytop_", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, fifth, "live_id", sixth);
        event.putParam(StringDecoder.decode("meoeytdp_"), seventh);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, then fifth under the decoded "rmeeot_ohm", a key that sendQuintupleTwelve fills
     * through setTwoEncoded instead.
     */
    public static void sendQuintupleEight(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("m_migaeieznpi"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "geaeanmm_", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "reomytop_", fourth);
        event.putParam(StringDecoder.decode("rmeeot_ohm"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep", second under "et_netcnoavi", third under "frmo" and fourth under
     * "roel".
     */
    public static void sendQuadSeventeen(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mnoinoitr_yfadomfi"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, third, "roel", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"roel" pair under another event name.
     */
    public static void sendPairSeventeen(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("milnimhehlti_egh_tgvo"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusThirtyOne(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("miroeptoecn_vpoerdul_p_m"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Same keys as sendTripleNine; only the event name literal differs.
     */
    public static void sendTripleThirteen(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("mcean_ytgaoldrhp_"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "frmo", second);
        event.putParam(StringDecoder.decode("mcean_ytpyoldrht_"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "tyep"/"frmo" pair, then third under the decoded "rsletu".
     */
    public static void sendTripleFifteen(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("tersscwta_tnailh"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "frmo", second);
        event.putParam(StringDecoder.decode("rsletu"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * One caller value under "tyep", paired with the decoded default under "tdag_trie".
     */
    public static void sendStatusThirtyThree(String value) {
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("uscekaalgm_s_pneyo"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, value, "tdag_trie", empty);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "cdop_nuio".
     */
    public static void sendPairNineteen(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("uoenopnsc_uud"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "cdop_nuio", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"us_euradetp" pair, then third under the decoded "ueeadtlle_pv".
     */
    public static void sendTripleSixteen(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ueva_ega_alp_dlwsmhtesetele"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "us_euradetp", second);
        event.putParam(StringDecoder.decode("ueeadtlle_pv"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusThirtyFour(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("urnyyc_aptoapl_k"));
        event.putParam(StringDecoder.decode("tyep"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "et_netcnoavi"/"roel" and "bngai_dkuocdr"/"wehlatlle_ev", then fifth under the
     * decoded "rsletu".
     */
    public static void sendQuintupleNine(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("rkooamdnobrg_uc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        MapPrinter.TextBuilders.setTwoEncoded("bngai_dkuocdr", event, third, "wehlatlle_ev", fourth);
        event.putParam(StringDecoder.decode("rsletu"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "roel" and second under "ci_daenhln", with no "et_netcnoavi" or "tyep" key
     * at all.
     */
    public static void sendPairThirtyTwo(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("RtP_atSrs"));
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, first, "ci_daenhln", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusThirtyFive(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("rrokLmgnoSna_i_"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendQuadFifteenDefaults(String first, String second) {
        // Fills the middle two slots of sendQuadFifteen with the decoded default. Example: (a, b)
        // becomes (a, D, D, b), where D is the decoded default, so a goes under "et_netcnoavi", D
        // under "rsletu" and "suceebrrn_amh", and b under "roel".
        sendQuadFifteen(first, StringDecoder.decode(""), StringDecoder.decode(""), second);
    }

    /**
     * Takes twenty values despite its name and writes them as ten setTwoEncoded pairs in argument
     * order, so argument k maps to key k. sendFourteenFieldsDefaults is its caller, and inserting
     * a parameter would shift the default slots it fills.
     */
    public static void sendNineteenFields(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth, String fifteenth, String sixteenth, String seventeenth, String eighteenth, String nineteenth, String twentieth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("stedignf_"));
        MapPrinter.TextBuilders.setTwoEncoded("gift_id", event, first, "sneec", second);
        MapPrinter.TextBuilders.setTwoEncoded("tagItrde", event, third, "ihseuo_gn", fourth);
        MapPrinter.TextBuilders.setTwoEncoded("coni", event, fifth, "sautst", sixth);
        MapPrinter.TextBuilders.setTwoEncoded("eorrr", event, seventh, "cdhnleaIn", eighth);
        MapPrinter.TextBuilders.setTwoEncoded("tga", event, ninth, "sFidnGtmofer", tenth);
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, eleventh, "gbunmrtfe_i", twelfth);
        MapPrinter.TextBuilders.setTwoEncoded("ggatrttfe_i", event, thirteenth, "isoen_rw", fourteenth);
        MapPrinter.TextBuilders.setTwoEncoded("seedornl_", event, fifteenth, "ibmo_gf_ars", sixteenth);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, seventeenth, "live_id", eighteenth);
        MapPrinter.TextBuilders.setTwoEncoded("odweu_nir", event, nineteenth, "meoeytdp_", twentieth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    // mask 中对应位被置位时，该参数改用默认值
    public static void sendNineFieldsWithOptions(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, int mask) {
        // Ten bits cover nine values, because the "frmo" slot has no caller value and uses bit
        // 256. That slot is null unless its bit is set. So first through eighth use bits 1 to 128
        // and ninth uses bit 512. Example: mask 768 puts the decoded default under both "frmo" and
        // "meoeytdp_".
        EventBuilder event = new EventBuilder(StringDecoder.decode("s__efitdllnga"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, (mask & 1) != 0 ? StringDecoder.decode("") : first, "et_netcnoavi", (mask & 2) != 0 ? StringDecoder.decode("") : second);
        MapPrinter.TextBuilders.setTwoEncoded("ggatrttfe_i", event, (mask & 4) != 0 ? StringDecoder.decode("") : third, "ruveci_reees", (mask & 8) != 0 ? StringDecoder.decode("") : fourth);
        MapPrinter.TextBuilders.setTwoEncoded("rsletu", event, (mask & 16) != 0 ? StringDecoder.decode("") : fifth, "game_id", (mask & 32) != 0 ? StringDecoder.decode("") : sixth);
        MapPrinter.TextBuilders.setTwoEncoded("live_id", event, (mask & 64) != 0 ? StringDecoder.decode("") : seventh, "reomytop_", (mask & 128) != 0 ? StringDecoder.decode("") : eighth);
        MapPrinter.TextBuilders.setTwoEncoded("frmo", event, (mask & 256) != 0 ? StringDecoder.decode("") : null, "meoeytdp_", (mask & 512) != 0 ? StringDecoder.decode("") : ninth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusThirtySix(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("stnuidedegg__if"));
        event.putParam(StringDecoder.decode("tyep"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep", second under "live_id", third under "meoeytdp_" and fourth under
     * "tiudrtea_g".
     */
    public static void sendQuadEighteen(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("sctueyev_l_knpuiri"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "live_id", second);
        MapPrinter.TextBuilders.setTwoEncoded("meoeytdp_", event, third, "tiudrtea_g", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "et_netcnoavi"/"roel" and "reomorol_"/"proedi", then fifth under the decoded
     * "frmo".
     */
    public static void sendQuintupleTen(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("sneg_w_iapupre"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomorol_", event, third, "proedi", fourth);
        event.putParam(StringDecoder.decode("frmo"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"bdan_rnie" pair, then third under the decoded "sehwitom_".
     */
    public static void sendTripleSeventeen(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("scspeenas_lrh"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "bdan_rnie", second);
        event.putParam(StringDecoder.decode("sehwitom_"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusThirtySeven(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ulea_kocwpvoyolnfil__l"));
        event.putParam(StringDecoder.decode("tyep"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and second under "snutac_tor"; sendPairThirtyFiveDefaults calls this
     * method with second set to the decoded default.
     */
    public static void sendPairThirtyFive(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("pupepsogpdiia_eu_dr_"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "snutac_tor", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value goes under the decoded "frmo" key.
     */
    public static void sendStatusThirtyNine(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("quit_pk"));
        event.putParam(StringDecoder.decode("frmo"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs, "et_netcnoavi"/"rmeeot_ohm" and "roel"/"reomorol_", then fifth under the decoded
     * "meoeytdp_".
     */
    public static void sendQuintupleTwelve(String first, String second, String third, String fourth, String fifth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("raiep_vteainpepciog_ealc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "rmeeot_ohm", second);
        MapPrinter.TextBuilders.setTwoEncoded("roel", event, third, "reomorol_", fourth);
        event.putParam(StringDecoder.decode("meoeytdp_"), fifth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendTripleEighteen(String first, String second, String third) {
        // The decoded default fills the "reomytop_" slot, so the third argument lands under
        // "adnh_rcio" instead.
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("ri_ieyonveceacn_timiiavittn"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "sboanewa_nuleohr_s", second);
        MapPrinter.TextBuilders.setTwoEncoded("reomytop_", event, empty, "adnh_rcio", third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "tyep"/"btount" pair, then third under the decoded "frmo".
     */
    public static void sendTripleTwenty(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("rsiovneptenitaihl_i"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "btount", second);
        event.putParam(StringDecoder.decode("frmo"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two caller values plus the decoded default under the decoded "r_leslrdieeu" key, which is
     * added through putParam.
     */
    public static void sendPairTwentyFour(String first, String second) {
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("r_eeielrlsenlt"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        event.putParam(StringDecoder.decode("r_leslrdieeu"), empty);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The same "r_leslrdieeu" key as sendPairTwentyFour, but here it takes the decoded default
     * through setTwoEncoded, paired with the caller value under "tyep".
     */
    public static void sendStatusForty(String value) {
        String empty = StringDecoder.decode("");
        EventBuilder event = new EventBuilder(StringDecoder.decode("r_anp_e_ogtestrltueehclba"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, value, "r_leslrdieeu", empty);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * sendTripleHeWithOptions forwards here. Its fourth argument, under "rsletu", is null unless
     * mask bit 8 was set.
     */
    public static void sendQuadFourteen(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("r_greiepsell_setla"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        MapPrinter.TextBuilders.setTwoEncoded("r_leslrdieeu", event, third, "rsletu", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "tyep"/"et_netcnoavi" pair, then third under the decoded "nteit_cipyoinofta".
     */
    public static void sendTripleTwentyOne(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("r_torieeaeilcsnorleunit_sf"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "et_netcnoavi", second);
        event.putParam(StringDecoder.decode("nteit_cipyoinofta"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendPairTwentySixDefaults(String value) {
        // Only the "tyep" value comes from the caller; "vniraoeoi_sloatn" gets the decoded
        // default.
        sendPairTwentySix(value, StringDecoder.decode(""));
    }

    /**
     * The single value is stored under the decoded "tyep" key.
     */
    public static void sendStatusFortyFour(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("rowiveppu_ep"));
        event.putParam(StringDecoder.decode("tyep"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "tdag_trie".
     */
    public static void sendPairTwentyFive(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("uloic_tatsaa_cbnn_siforkceil"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tdag_trie", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * Two pairs: "et_netcnoavi"/"roel" and "rmeeot_ohm"/"meoeytdp_".
     */
    public static void sendQuadNineteen(String first, String second, String third, String fourth) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("uiegv_sd_niIceek__rtaaptem"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "roel", second);
        MapPrinter.TextBuilders.setTwoEncoded("rmeeot_ohm", event, third, "meoeytdp_", fourth);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * second goes under "mcean_ytpyoldrht_", a key that sendTripleNine and sendTripleThirteen add
     * through putParam instead.
     */
    public static void sendPairTwentySeven(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("vepoi_puiup_gpd"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "mcean_ytpyoldrht_", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"tdag_trie" pair, the same keys as sendPairTwentyFive and
     * sendPairThirtyOne, under another event name.
     */
    public static void sendPairTwentyEight(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("iieacdconeinutitftg__rarene"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tdag_trie", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The single value is stored under the decoded "et_netcnoavi" key.
     */
    public static void sendStatusFortyFive(String value) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("wu_pnopop_"));
        event.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * The "et_netcnoavi"/"tyep" pair, then third under the decoded "romo".
     */
    public static void sendTripleTwentyTwo(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aecoonmr_ceitmnd"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tyep", second);
        event.putParam(StringDecoder.decode("romo"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first goes under "tyep" and second under "content"; sendPairThirtyDefaults calls this method
     * with second set to the decoded default.
     */
    public static void sendPairThirty(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aocdu_pip_vpe"));
        MapPrinter.TextBuilders.setTwoEncoded("tyep", event, first, "content", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendPairThirtyDefaults(String value) {
        // Only the "tyep" value comes from the caller; "content" gets the decoded default.
        sendPairThirty(value, StringDecoder.decode(""));
    }

    /**
     * The "et_netcnoavi"/"dlicloa_yoipstan" pair, then third under the decoded "tdag_trie".
     */
    public static void sendTripleTwentyThree(String first, String second, String third) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("ao_ahbfn_iokoetmiccinc_atsnorc"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "dlicloa_yoipstan", second);
        event.putParam(StringDecoder.decode("tdag_trie"), third);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    /**
     * first is stored under "et_netcnoavi" and second under "tdag_trie".
     */
    public static void sendPairThirtyOne(String first, String second) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("aeonlalhr_ccr"));
        MapPrinter.TextBuilders.setTwoEncoded("et_netcnoavi", event, first, "tdag_trie", second);
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
    }

    public static void sendTripleOneDefaults(String first, String second) {
        // Moves the caller's second argument to the third slot of sendTripleOne. Example: (a, b)
        // becomes (a, D, b), where D is the decoded default, so "gcstf_cssuie" gets D and b goes
        // under the decoded "tdag_trie".
        sendTripleOne(first, StringDecoder.decode(""), second);
    }
}
