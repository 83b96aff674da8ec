package unnamed;

import android.content.Context;

import com.telsanex.elisa.data.network.model.PrismashopData;
import com.telsanex.elisa.data.network.model.Receipt;
import com.telsanex.elisa.data.network.model.Receipts;
import com.telsanex.elisa.ui.main.MainActivity;

import app.data.cache.sync.IssueRepository;
import app.data.manager.Providers;
import app.elisa.service.PurchaseService;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * target serves as the context for every service lookup: the MainActivity for kind 0, any Context
 * (the MainActivity or the shop login screen) for kind 1, which also hands the rights answer to a
 * target that takes it (the shop login screen). Any other
 * kind throws NullPointerException.
 */
public final class ReceiptsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReceiptsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                PurchaseService.getInstance((MainActivity) this.target).fetchCarousel();
                return;
            case 1:
                // Rights are requested with the stored credentials and the repository's free
                // parution ids before the catalog request is sent.
                PurchaseService service = PurchaseService.getInstance((Context) this.target);
                List<Receipt> source = CollectionsKt.emptyList();
                Providers providers = Providers.INSTANCE;
                PrismashopData loadCredentials = providers.getCredentialStore().getCredentials((Context) this.target);
                service.fetchRights(new Receipts(source, loadCredentials, CollectionsKt.toList(IssueRepository.getInstance((Context) this.target).getFreeParutionIds())),
                        this.target instanceof PurchaseService.Callback ? (PurchaseService.Callback) this.target : null);
                PurchaseService.getInstance((Context) this.target).requestCatalog();
                PurchaseService.getInstance((Context) this.target).fetchStatus();
                return;
            default:
                throw null;
        }
    }
}
