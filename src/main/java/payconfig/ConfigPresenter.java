/*
 * Turns a list of configured payment entries into the rows shown by a ConfigFragment and, when a
 * header entry is enabled, tries to restore the payment option saved in preferences. rebuildItems
 * sorts configList and filters each enabled entry by its view type against the current order and
 * the installed apps, collecting the survivors in visibleItems. It then pushes copies of those
 * rows into the fragment's adapter, may start a payment dispatch for one special wallet entry, and
 * reloads the saved option through AppInfoLoader, WaltsRequest or NbListRequest, reporting to a
 * NativeItemCallback. host, view and order are shared fields set outside rebuildItems; onDone
 * clears host and view, so later rebuilds skip all view work.
 */
package payconfig;

import StringDecoder.StringDecoder;

import adapter.ConfigAdapter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ads.cache.PaymentUtils;
import app.context2.Sdk;
import app.context2.TranManager;
import app.data.AppInfoLoader;
import app.data.NativeListCallback;
import app.data.ShutdownStep;
import app.data.WaltsCallback;

import app.device.Logger;
import app.device.PrefsStore;
import app.dispatch2.ActivityHost;
import app.request.NbListRequest;
import app.request.WaltsRequest;
import app.result.BaseResultActivity;
import app.ui4.ResultCallback;
import bank.BankOption;
import checkout.TranContext;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter for a ConfigView. The casts in rebuildItems require that view to be a
 * ConfigFragment, otherwise they throw ClassCastException.
 */
public final class ConfigPresenter implements ResultCallback {
   public static final Logger.LogTag LOG = new Logger.LogTag(StringDecoder.decode("NiantevaMi"));
   public final Context appContext;
   /**
    * Raw entries from configuration. rebuildItems sorts this list in place, so whoever owns it
    * sees the new order.
    */
   public List<NativeListData> configList;
   /**
    * Priority of the last enabled view type 0 entry. It stays -1 until one is seen and is never
    * reset between rebuilds.
    */
   public int headerPriority = -1;
   public boolean headerEnabled = false;
   public ActivityHost host;
   /**
    * Rows kept after filtering. This list is cleared only when configList has entries, so an empty
    * or null configList makes the refresh reuse the previous rows.
    */
   public final ArrayList<NativeListData> visibleItems = new ArrayList<>();
   /**
    * Order used to decide which payment options apply. While it is null, every entry of view type
    * 5, 7 and 10 is dropped and the header restore does nothing.
    */
   public TranOdr order;
   public ConfigView view;
   /**
    * Like headerPriority, this keeps its last value across rebuilds. walletEnabled is reset at the
    * start of each non-empty rebuild, which together with this value gates the wallet dispatch.
    */
   public int walletPriority = -1;
   public boolean walletEnabled = false;

   public ConfigPresenter(BaseResultActivity host, ConfigView view) {
      this.host = host;
      this.view = view;
      this.appContext = host.getApplicationContext();
   }

   @Override
   public final void onDone() {
      // Dropping host and view stops rebuildItems from touching the fragment after completion;
      // only appContext is kept.
      this.host = null;
      this.view = null;
   }

   /**
    * Runs in three stages: filter configList into visibleItems, refresh the adapter and start any
    * saved-option reload inside the refresh block, then make the list visible and notify the host.
    * The third stage runs even when the block is left early.
    */
   public final void rebuildItems() {
      List<NativeListData> configList = this.configList;
      ArrayList<NativeListData> visibleItems = this.visibleItems;
      int nbViewType = 7;
      if (configList != null && configList.size() != 0) {
         visibleItems.clear();
         this.headerEnabled = false;
         this.walletEnabled = false;
         List<NativeListData> sortedList = this.configList;
         // Sorting uses NativeListData's natural ordering, so visibleItems follows that order and
         // so does the "last wins" rule for the header and wallet priorities.
         Collections.sort(sortedList);
         for (NativeListData item : sortedList) {
            // Disabled entries are dropped before any type check. A disabled header or special
            // wallet entry therefore leaves its priority as it was.
            if (!item.isEnable()) {
               continue;
            }

            int viewType = item.viewType;
            // A view type 0 entry is a header marker and is never shown as a row. Because disabled
            // entries were skipped above, headerEnabled is always set to true here.
            if (viewType == 0) {
               this.headerPriority = item.priority;
               this.headerEnabled = item.isEnable();
               continue;
            }

            // A view type 3 entry is shown only if its code is one of the IPU option names for the
            // order and that package is installed with a non-empty label and an icon. The label
            // and icon replace the entry's data and iconDrawable.
            if (viewType == 3) {
               TranOdr order = this.order;
               String tranType = order != null ? order.getTranType(TranOption.IPU, null) : null;
               String[] optionNames = PaymentUtils.getOptionNames(this.host, tranType);
               for (String optionName : optionNames) {
                  if (TextUtils.equals(optionName, item.code)) {
                     PackageManager packageManager = this.host.getApplicationContext().getPackageManager();
                     try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(item.code, 256);
                        if (packageInfo != null) {
                           String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                           Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                           if (!TextUtils.isEmpty(item.code) && !TextUtils.isEmpty(label) && icon != null) {
                              item.data = label;
                              item.iconDrawable = icon;
                              visibleItems.add(item);
                           }
                        }
                        // Only the first matching option name is checked. Whether the package
                        // lookup succeeds or fails, the loop stops there, so a duplicate name is
                        // never tried twice.
                        break;
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        break;
                     }
                  }
               }
               // Every view type 3 entry ends here. If no option name matched its code, the entry
               // is dropped.
               continue;
            }

            if (viewType == 5) {
               String code = item.code;
               // The view type 5 entry with this decoded code is never shown as a row. It only
               // records walletPriority and walletEnabled, which later trigger a direct
               // dispatchPayment.
               if (StringDecoder.decode("1090").equals(code)) {
                  this.walletPriority = item.priority;
                  this.walletEnabled = item.isEnable();
                  continue;
               }
            }

            if (item.viewType == 5) {
               String code = item.code;
               if (StringDecoder.decode("1060").equals(code)) {
                  TranOdr order = this.order;
                  if (order == null) {
                     continue;
                  }

                  TranOption option = TranOption.WALTS;
                  // For the view type 5 entry with this second decoded code, the WALTS support
                  // check is the only filter; no installed-app check is made.
                  if (TranContext.isOptionSupported(order.getTranType(option, item.code), option, item.code)) {
                     visibleItems.add(item);
                  }
                  continue;
               }
            }

            int currentViewType = item.viewType;
            if (currentViewType == 5) {
               TranOdr order = this.order;
               if (order == null) {
                  continue;
               }

               TranOption option = TranOption.WALTS;
               String tranType = order.getTranType(option, item.code);
               if (TranContext.isOptionSupported(tranType, option, item.code)) {
                  String[] optionNames = PaymentUtils.getOptionNames(this.host, tranType);
                  PackageManager packageManager = Sdk.application.getApplicationContext().getPackageManager();
                  // Skip wallets whose app is already installed
                  int matched = 0;
                  for (String optionName : optionNames) {
                     try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(optionName, 256);
                        if (packageInfo != null) {
                           String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                           // && binds tighter than ||, so a label equal to the entry's data
                           // matches on its own. The two decoded strings match only as a pair.
                           if (label.equalsIgnoreCase(item.data) || label.equalsIgnoreCase(StringDecoder.decode("Areilt"))
                                 && item.data.equalsIgnoreCase(StringDecoder.decode("Aoltremye in"))) {
                              matched = 1;
                           }
                        }
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                     }
                  }
                  // Any installed app that matched any of the option names hides the entry; only
                  // an entry with no match is added.
                  if (matched == 0) {
                     visibleItems.add(item);
                  }
               }
               continue;
            }

            if (currentViewType == 7) {
               TranOdr order = this.order;
               if (order != null) {
                  TranOption option = TranOption.NB;
                  String code = item.code;
                  // A view type 7 entry is shown when the order gives a non-empty extended
                  // transaction type for NB with the entry's code.
                  if (!TextUtils.isEmpty(order.getExtTranType(new TranOptionInfo(option, code)))) {
                     visibleItems.add(item);
                  }
               }
               continue;
            }

            // View types 1, 4, 6, 8 and 9 fall through to be added unconditionally. Type 10 needs
            // SimpleTran support, and any other unhandled type, such as 2, is dropped.
            if (currentViewType != 1 && currentViewType != 9 && currentViewType != 4 && currentViewType != 6 && currentViewType != 8) {
               if (currentViewType == 10) {
                  TranOdr order = this.order;
                  if (order == null) {
                     continue;
                  }

                  TranOption option = TranOption.SimpleTran;
                  if (TranContext.isOptionSupported(order.getTranType(option, item.code), option, item.code)) {
                     visibleItems.add(item);
                  }
               }
               continue;
            }

            visibleItems.add(item);
         }
      }

      // This labelled block lets the IPU restore break out once an item is delivered, skipping the
      // remaining skip logging but still reaching the visibility step after the block.
      refresh: {
         if (this.view != null) {
            ArrayList<NativeListData> enabledItems = new ArrayList<>();
            for (NativeListData item : visibleItems) {
               if (item.isEnable()) {
                  // Only enabled rows are passed on. The adapter receives the results of
                  // NativeListData.copy rather than the entries held in visibleItems.
                  enabledItems.add(NativeListData.copy(item));
               }
            }

            // The adapter's list is replaced in place and then notifyDataSetChanged is called. If
            // the fragment has no adapter yet, this refresh is lost for the adapter.
            ConfigAdapter adapter = ((ConfigFragment)this.view).adapter;
            if (adapter != null) {
               ArrayList items = adapter.items;
               items.clear();
               items.addAll(enabledItems);
               adapter.notifyDataSetChanged();
            }

            Context appContext = this.appContext;
            // The special wallet is dispatched only after an enabled entry with its code has set
            // walletPriority. For example, if walletPriority is 2 but walletEnabled is false,
            // nothing is sent.
            if (appContext != null && this.walletPriority != -1) {
               TranOdr order = this.order;
               if (order != null && this.walletEnabled) {
                  TranOption option = TranOption.WALTS;
                  String tranType = order.getTranType(option, StringDecoder.decode("1090"));
                  LoadFailureNotifier failureNotifier = new LoadFailureNotifier();
                  PaymentUtils.dispatchPayment(appContext, tranType, option, StringDecoder.decode("1090"), failureNotifier);
               }
            }

            if (this.headerEnabled) {
               TranOdr order = this.order;
               if (order != null) {
                  boolean walletEnabled = this.walletEnabled;
                  NativeItemCallback itemCallback = new NativeItemCallback(this);
                  Logger.LogTag loaderTag = AppInfoLoader.logTag;
                  Application application = Sdk.application;
                  String defaultOption = TranOption.NULL.getName();
                  // The saved option defaults to the name of TranOption.NULL. That value is
                  // neither WALTS, NB nor IPU, so it ends in logSkipped.
                  TranOption savedOption = TranOption.get(PrefsStore.getPref(application, StringDecoder.decode("hrnaspytoiirOnotT"), defaultOption));
                  String savedTranType = PrefsStore.getPref(application, StringDecoder.decode("hrsTytepirnaoyT"), null);
                  // An IPU option is restored from a saved package name. WALTS and NB options are
                  // restored from a saved name, code and icon, in the else branch.
                  if (!TranOption.isWalts(savedOption) && !TranOption.isNB(savedOption)) {
                     TranOption ipuOption = TranOption.IPU;
                     if (savedOption == ipuOption) {
                        String savedPackage = PrefsStore.getPref(application, StringDecoder.decode("hloinettCysir"), null);
                        String tranType = order.getTranType(ipuOption, null);
                        // The IPU restore needs a saved package and the order's current IPU
                        // transaction type equal to the saved one. A changed order type skips the
                        // restore.
                        if (TextUtils.isEmpty(savedPackage) || TextUtils.isEmpty(tranType)
                              || !TextUtils.equals(tranType, savedTranType)) {
                           NativeItemCallback.logSkipped();
                        } else {
                           try {
                              // The saved package must still be one of the IPU option names. The
                              // first one that AppInfoLoader loads goes to the callback.
                              for (String optionName : PaymentUtils.getOptionNames(application, savedTranType)) {
                                 if (TextUtils.equals(optionName, savedPackage)) {
                                    NativeListData item = AppInfoLoader.loadAppItem(application, optionName);
                                    if (item != null) {
                                       itemCallback.onLoaded(item);
                                       break refresh;
                                    }
                                 }
                              }
                           } catch (PackageManager.NameNotFoundException e) {
                              e.printStackTrace();
                           }
                           // Reached when no option name matched, the app item could not be
                           // loaded, or the lookup threw.
                           NativeItemCallback.logSkipped();
                        }
                     } else {
                        NativeItemCallback.logSkipped();
                     }
                  } else {
                     String savedName = PrefsStore.getPref(application, StringDecoder.decode("hayrNetsmoi"), null);
                     String savedCode = PrefsStore.getPref(application, StringDecoder.decode("hoyrCetsdoi"), null);
                     String savedIcon = PrefsStore.getPref(application, StringDecoder.decode("hcyrIntsooi"), null);
                     String tranType = order.getTranType(savedOption, savedCode);
                     // All three saved values must be non-empty, and the order's type for the
                     // saved option and code must equal the saved type. Otherwise the restore is
                     // skipped.
                     if (!TextUtils.isEmpty(savedName) && !TextUtils.isEmpty(savedIcon) && !TextUtils.isEmpty(tranType)
                           && TextUtils.equals(savedTranType, tranType)) {
                        // The rebuilt item uses view type 7 for NB and 5 for everything else,
                        // matching the types the filter handles for those options.
                        NativeListData item = new NativeListData.Builder(savedOption != TranOption.NB ? 5 : nbViewType, savedName)
                              .code(savedCode).enable(1).icon(savedIcon).build();
                        boolean walts = TranOption.isWalts(savedOption);
                        Logger.LogTag logTag = AppInfoLoader.logTag;
                        if (walts) {
                           if (item == null) {
                              NativeItemCallback.logSkipped();
                           } else {
                              Logger.logInfo(logTag, StringDecoder.decode("cth keclasdceoW:") + item.code);
                              String code = item.code;
                              // The special wallet code is dispatched directly through
                              // PaymentUtils only while walletEnabled holds. With any other code,
                              // or that flag off, it goes through a WaltsRequest.
                              if (StringDecoder.decode("1090").equals(code) && walletEnabled) {
                                 Context applicationContext = application.getApplicationContext();
                                 TranOption waltsOption = TranOption.WALTS;
                                 ShutdownStep waltsCallback = new ShutdownStep(application, itemCallback);
                                 PaymentUtils.dispatchPayment(applicationContext, savedTranType, waltsOption, StringDecoder.decode("1090"), waltsCallback);
                              } else {
                                 WaltsRequest.create(application.getApplicationContext(), order, TranManager.INSTANCE.initialized,
                                       new WaltsCallback(application, item, savedTranType, itemCallback)).execute();
                              }
                           }
                        } else if (TranOption.isNB(savedOption)) {
                           if (item != null && !TextUtils.isEmpty(savedTranType)) {
                              // NB needs a bank option found from the saved transaction type.
                              // Without a non-empty bank code no request is sent.
                              BankOption bankOption = TranContext.findBankOption(savedTranType);
                              String bankCode;
                              if (bankOption != null) {
                                 bankCode = bankOption.getCode();
                              } else {
                                 bankCode = null;
                              }
                              if (TextUtils.isEmpty(bankCode)) {
                                 NativeItemCallback.logSkipped();
                              } else {
                                 Logger.logInfo(logTag, StringDecoder.decode("cckhed:c BeoN") + item.code);
                                 NbListRequest.create(application.getApplicationContext(), order, bankCode, TranManager.INSTANCE.initialized,
                                       new NativeListCallback(application, item, savedTranType, itemCallback)).execute();
                              }
                           } else {
                              NativeItemCallback.logSkipped();
                           }
                        } else {
                           NativeItemCallback.logSkipped();
                        }
                     } else {
                        NativeItemCallback.logSkipped();
                     }
                  }
               }
            }
         }
      }

      // This runs even after the early break from the refresh block: it makes the list visible,
      // since 0 is View.VISIBLE, and tells the host.
      ConfigView view = this.view;
      if (view != null) {
         View listView = ((ConfigFragment)view).listView;
         if (listView != null) {
            listView.setVisibility(0);
         }
         ((ConfigFragment)this.view).notifyHost();
      }
   }
}
