/*
 * Declares the key-to-type schemas of three MMKV-backed stores and supplies them to
 * KvStoreMigrator through buildSchemas. Each schema pairs a decoded store name with an ordered map
 * from decoded key to the Java class of its value: String, int, long or boolean. Keys are added in
 * groups in a fixed order, first strings, then ints, longs and booleans, and LinkedHashMap keeps
 * that insertion order within each schema. The constructor passes the application context to the
 * base class and resolves MMKV's root directory and two files under the app files directory.
 */
package app.storage;

import collection.MapSizing;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于Mmkv的存储，按文件列出各键及其值类型
 */
public final class MmkvStorage extends KvStoreMigrator {

    /**
     * Resolved once per instance, at construction, from MMKV's root directory.
     */
    public final File mmkvDir = new File(MMKV.getRootDir());

    /**
     * Both this file and the next resolve under the context's files directory, not under mmkvDir.
     */
    public final File primaryFile;
    public final File secondaryFile;

    public MmkvStorage(Context context) {
        // The application context is passed up so that the base class holds no shorter-lived
        // context.
        super(context.getApplicationContext());
        primaryFile = new File(context.getFilesDir(), StringDecoder.decode("mmvk"));
        secondaryFile = new File(context.getFilesDir(), StringDecoder.decode("nte"));
    }

    @Override
    public final List<StoreSchema> buildSchemas() {
        // Computed once and reused for the long-key maps of the first and second schemas, each of
        // which holds three keys.
        int threeEntryCapacity = MapSizing.capacityFor(3);
        StoreSchema[] schemas = new StoreSchema[3];

        // The loops below use literal counts that must match these array lengths. A key added
        // without raising the count is skipped without error, and a key removed without lowering
        // it throws ArrayIndexOutOfBoundsException.
        String[] firstStringKeys = {StringDecoder.decode("aoleilciatcah_lanvintnnst_"), StringDecoder.decode("ena_tsaehcntnsr_i"),
                StringDecoder.decode("enb_tsaeusntnsr_i"), StringDecoder.decode("sbu"), StringDecoder.decode("intfnsoi"),
                StringDecoder.decode("sdi"), StringDecoder.decode("end_tsaeidntnsr_i"), StringDecoder.decode("gadi"),
                StringDecoder.decode("adi"), StringDecoder.decode("asobtl"), StringDecoder.decode("iypotncru"),
                StringDecoder.decode("lastver"), StringDecoder.decode("creurv")};
        String[] firstIntKeys = {StringDecoder.decode("woh"), StringDecoder.decode("iwll_otshan")};
        String[] firstLongKeys = {StringDecoder.decode("dte_dg_emnii"), StringDecoder.decode("intmiset"),
                StringDecoder.decode("fstopen")};
        // Collects every group of the first store, in the order the groups are added. It ends up
        // with 13 string, 2 int and 3 long entries, 18 in all.
        LinkedHashMap firstTypes = new LinkedHashMap<>();
        // This value is used only as the floor for the third store's boolean map.
        int minCapacity = 16;
        // String类型
        int firstStringCapacity;
        // Each group map gets the larger of 16 and MapSizing.capacityFor(n), so its capacity is
        // never below 16.
        Map firstStrings = new LinkedHashMap<>((firstStringCapacity = MapSizing.capacityFor(13)) < 16 ? 16 : firstStringCapacity);
        for (int index = 0; index < 13; index++) {
            firstStrings.put(firstStringKeys[index], String.class);
        }
        // If a key appeared again in a later group, it would keep its first position but take the
        // later group's type.
        firstTypes.putAll(firstStrings);
        // int类型
        int firstIntCapacity;
        Map firstInts = new LinkedHashMap<>((firstIntCapacity = MapSizing.capacityFor(2)) < 16 ? 16 : firstIntCapacity);
        for (int index = 0; index < 2; index++) {
            firstInts.put(firstIntKeys[index], int.class);
        }
        firstTypes.putAll(firstInts);
        // long类型
        Map firstLongs = new LinkedHashMap<>(threeEntryCapacity < 16 ? 16 : threeEntryCapacity);
        for (int index = 0; index < 3; index++) {
            firstLongs.put(firstLongKeys[index], long.class);
        }
        firstTypes.putAll(firstLongs);
        // Index 0 of the returned list.
        schemas[0] = new StoreSchema(StringDecoder.decode("entnsatcearv_nt_sioiaint"), firstTypes);

        String[] secondStringKeys = {StringDecoder.decode("krn_ta_odgaecye_tu")};
        String[] secondIntKeys = {StringDecoder.decode("loo_uvaehcer_dtzeriri"),
                StringDecoder.decode("k_mknwonyhmtca__cnga_re_nohoyuoesi"),
                StringDecoder.decode("cimog_frnpdrabhe__gasneoo_leu"), StringDecoder.decode("krsneheucpwu_lt_cs__yuokyo"),
                StringDecoder.decode("k_tnwieucoeh_ot_bs_deuolym")};
        String[] secondLongKeys = {StringDecoder.decode("krlw_cseuhs_al__dyy_aepktetsuo"),
                StringDecoder.decode("ka_y_lmi_lneetniimsii_m"), StringDecoder.decode("k_ue_wteoiloih_stdy_bts_eemlam")};
        String[] secondBooleanKeys = {StringDecoder.decode("k_aah_iokgndm_oomsegnl_yeyiw"),
                StringDecoder.decode("ksb_ywtoh_g_eoe_lnmolduoia_tide")};
        // The second store holds 1 string, 5 int, 3 long and 2 boolean keys, 11 in all.
        LinkedHashMap secondTypes = new LinkedHashMap<>();
        // String类型
        int secondStringCapacity;
        Map secondStrings = new LinkedHashMap<>((secondStringCapacity = MapSizing.capacityFor(1)) < 16 ? 16 : secondStringCapacity);
        // With a single key, no loop is needed.
        secondStrings.put(secondStringKeys[0], String.class);
        secondTypes.putAll(secondStrings);
        // int类型
        int secondIntCapacity;
        Map secondInts = new LinkedHashMap<>((secondIntCapacity = MapSizing.capacityFor(5)) < 16 ? 16 : secondIntCapacity);
        for (int index = 0; index < 5; index++) {
            secondInts.put(secondIntKeys[index], int.class);
        }
        secondTypes.putAll(secondInts);
        // long类型
        Map secondLongs = new LinkedHashMap<>(threeEntryCapacity < 16 ? 16 : threeEntryCapacity);
        for (int index = 0; index < 3; index++) {
            secondLongs.put(secondLongKeys[index], long.class);
        }
        secondTypes.putAll(secondLongs);
        // boolean类型
        int secondBooleanCapacity;
        Map secondBooleans = new LinkedHashMap<>((secondBooleanCapacity = MapSizing.capacityFor(2)) < 16 ? 16 : secondBooleanCapacity);
        for (int index = 0; index < 2; index++) {
            secondBooleans.put(secondBooleanKeys[index], boolean.class);
        }
        secondTypes.putAll(secondBooleans);
        // Index 1 of the returned list.
        schemas[1] = new StoreSchema(StringDecoder.decode("ufsg_l_noiirefce"), secondTypes);

        String[] thirdStringKeys = {StringDecoder.decode("kse_aetecsk_yocn"), StringDecoder.decode("uspsnrppra_aoea_lecrenae"),
                StringDecoder.decode("r__oinmmraoac"), StringDecoder.decode("pbsutttlas___rabyi"),
                StringDecoder.decode("giseeeiczmen_ruair_mom"), StringDecoder.decode("aiucoima_t_ndfroc_nofhr"),
                StringDecoder.decode("f_ookdeciba"), StringDecoder.decode("f_eetookkcaobn"),
                StringDecoder.decode("aetvc__hsinrleoll"), StringDecoder.decode("ueelertssl_l_iv"),
                StringDecoder.decode("u_aepdhdap_otoivled"), StringDecoder.decode("u_uldidaetipdedav_nooor"),
                StringDecoder.decode("aue_proecspr"), StringDecoder.decode("prmreecorvhrti__ue_meotasoe"),
                StringDecoder.decode("srceerbuenn_o_lsar"), StringDecoder.decode("s_er_onscrluseoud"),
                StringDecoder.decode("ggrmuaer_aosce_emei"), StringDecoder.decode("iirs_kn_ceonnd_maaiatug_"),
                StringDecoder.decode("iullnaopmo_sd_u_a_aobiepdlg"), StringDecoder.decode("scfsoeaie_hr_lpnsn"),
                StringDecoder.decode("htogss__bai_tlut")};
        String[] thirdIntKeys = {StringDecoder.decode("k_leohw_evysi"), StringDecoder.decode("k_ceohw_taysh"),
                StringDecoder.decode("fegokoieifavc__nd"), StringDecoder.decode("seooawybhgl__bm"),
                StringDecoder.decode("r_fgspg_aoehnterc_etgrcoemr_gipii"),
                StringDecoder.decode("r_flcptip_t_arghiatom_nooieglce"),
                StringDecoder.decode("r_f_tgnslohte_opehgeicvp_hocawrao_a"), StringDecoder.decode("aidosc_hnlg_ties_rmmn"),
                StringDecoder.decode("bfs_eh_neaoctipzi_ag"), StringDecoder.decode("uldyeeerrasrr__wp")};
        String[] thirdLongKeys = {StringDecoder.decode("kliptueipe_em_rayzo"), StringDecoder.decode("k_oemie_neytp"),
                StringDecoder.decode("ka_tcya__yetps"), StringDecoder.decode("kcervad_pad_y_iy"),
                StringDecoder.decode("kcipt_eave_em_eryti"), StringDecoder.decode("knygypt_adeag_r_i"),
                StringDecoder.decode("poot___rxegnme_mbyapoitmer_o"), StringDecoder.decode("gmxioom_peba_mooteme__r_nge"),
                StringDecoder.decode("kbrtew_mde_wooxmagehsi_ery__"), StringDecoder.decode("o_etwcpigoalrrsrc_np__eeeh"),
                StringDecoder.decode("fysm_p_airitte"), StringDecoder.decode("lw_dso_haeor_aftw_ataatllsvo")};
        String[] thirdBooleanKeys = {StringDecoder.decode("ke_lnpi_byeape"), StringDecoder.decode("kl_zapouiyerpe"),
                StringDecoder.decode("kyeimtnen_i_yvoe"), StringDecoder.decode("k_rgdwamynrea__tgesb__eenohsfiusse"),
                StringDecoder.decode("oietesnnrapi_e_hv"), StringDecoder.decode("pomrmntoasjhrooy_yar_w_e_"),
                StringDecoder.decode("gmoasyrme__e_r_wonaoojhm"), StringDecoder.decode("sac_hldi_otlwnes_t"),
                StringDecoder.decode("se_hatbwmao_g"), StringDecoder.decode("se_hatbwvio_l"),
                StringDecoder.decode("stwayaprtoh__b"), StringDecoder.decode("s_wmfenwaohr_e"),
                StringDecoder.decode("vopioin_moptr"), StringDecoder.decode("peuticr_hnnlbase"),
                StringDecoder.decode("pclrl_taviagawsd_oo_ehli"), StringDecoder.decode("svmw_ltleooi_awhrorp_a"),
                StringDecoder.decode("ovmae_rnooppet_ri"), StringDecoder.decode("prd_eovumetogir_ai"),
                StringDecoder.decode("shs__oewicytgrhreroah"), StringDecoder.decode("ims_trolgnee__sepi"),
                StringDecoder.decode("i_srahecw__yetimldrpwr"), StringDecoder.decode("s_olepnsdn_ou"),
                StringDecoder.decode("sa_wreed_okgeiuh_nadgm"), StringDecoder.decode("nsed_aogwem__vseoagt_h"),
                StringDecoder.decode("igeds_mseohuam_aml_a__wbiksdon"), StringDecoder.decode("iltnassermtsutta__a"),
                StringDecoder.decode("seo_awwehcar_nm")};
        // The third store holds 21 string, 10 int, 12 long and 27 boolean keys, 70 in all.
        LinkedHashMap thirdTypes = new LinkedHashMap<>();
        // String类型
        int thirdStringCapacity;
        Map thirdStrings = new LinkedHashMap<>((thirdStringCapacity = MapSizing.capacityFor(21)) < 16 ? 16 : thirdStringCapacity);
        for (int index = 0; index < 21; index++) {
            thirdStrings.put(thirdStringKeys[index], String.class);
        }
        thirdTypes.putAll(thirdStrings);
        // int类型
        int thirdIntCapacity;
        Map thirdInts = new LinkedHashMap<>((thirdIntCapacity = MapSizing.capacityFor(10)) < 16 ? 16 : thirdIntCapacity);
        for (int index = 0; index < 10; index++) {
            thirdInts.put(thirdIntKeys[index], int.class);
        }
        thirdTypes.putAll(thirdInts);
        // long类型
        int thirdLongCapacity;
        Map thirdLongs = new LinkedHashMap<>((thirdLongCapacity = MapSizing.capacityFor(12)) < 16 ? 16 : thirdLongCapacity);
        for (int index = 0; index < 12; index++) {
            thirdLongs.put(thirdLongKeys[index], long.class);
        }
        thirdTypes.putAll(thirdLongs);
        // boolean类型
        int thirdBooleanCapacity;
        // The comparison is written the other way round from the other maps, but it gives the same
        // result: never less than 16.
        Map thirdBooleans = new LinkedHashMap<>((thirdBooleanCapacity = MapSizing.capacityFor(27)) >= 16 ? thirdBooleanCapacity : minCapacity);
        for (int index = 0; index < 27; index++) {
            thirdBooleans.put(thirdBooleanKeys[index], boolean.class);
        }
        thirdTypes.putAll(thirdBooleans);
        // Index 2 of the returned list.
        schemas[2] = new StoreSchema(StringDecoder.decode("madvk.ftlemu"), thirdTypes);
        // The array is handed over with its elements in index order: 0, 1, 2.
        return AppUtils.listOf(schemas);
    }


}
