package unnamed;

import com.telsanex.elisa.data.network.model.PrismashopData;
import com.telsanex.elisa.data.network.model.Receipts;
import com.telsanex.elisa.ui.main.MainActivity;

import app.data.cache.sync.IssueRepository;
import app.data.manager.Providers;
import app.elisa.service.PurchaseService;

/**
 * target must be the MainActivity, which serves as the context for every service lookup. Any other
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
                String str = MainActivity.TAG;
                PurchaseService empty = PurchaseService.EMPTY;
                PurchaseService.getInstance((MainActivity) this.target).fetchCarousel();
                return;
            case 1:
                String str2 = MainActivity.TAG;
                PurchaseService empty2 = PurchaseService.EMPTY;
                // Rights are requested with the stored credentials and the repository's free
                // parution ids before the catalog request is sent.
                PurchaseService service = PurchaseService.getInstance((MainActivity) this.target);
                f.a.f_2 source = f.a.f_2.a;
                Providers providers = Providers.INSTANCE;
                PrismashopData loadCredentials = Providers.credentialStore().loadCredentials((MainActivity) this.target);
                IssueRepository emptyRepository = IssueRepository.empty;
                service.fetchRights(new Receipts(source, loadCredentials, f.a.d_2.d(IssueRepository.getInstance((MainActivity) this.target).getFreeParutionIds())), null);
                PurchaseService empty3 = PurchaseService.EMPTY;
                PurchaseService.getInstance((MainActivity) this.target).requestCatalog();
                return;
            default:
                throw null;
        }
    }
}
