package app.kiosk.reader.data.cache.model;

/**
 * The cached issue as IssueManager reads it; the Issue entity is one. toc, assets and receipt are
 * the stored JSON texts.
 */
public interface AbstractIssue {
    String getId();

    int getPageCount();

    String getToc();

    String getAssets();

    boolean isPurchased();

    String getReceipt();
}
