package kiosque.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data the stub API server serves: two sections (titles) with two tags each, their issues (some free),
 * the tables of contents and articles of each issue, live links, banners and subscription offers.
 * Issues of a tag are listed newest first.
 */
public final class StubCatalog {

    /** One catalog section (title). */
    public static final class Titre {
        public final String uuid;
        public final String name;
        public final int position;
        public final List<Tag> tags = new ArrayList<>();
        /** Product ids no longer sold. */
        public final List<String> excluded;

        Titre(String uuid, String name, int position, String... excluded) {
            this.uuid = uuid;
            this.name = name;
            this.position = position;
            this.excluded = Arrays.asList(excluded);
        }
    }

    /** One tag of a section with its issues, newest first. */
    public static final class Tag {
        public final int id;
        public final String label;
        public final Titre titre;
        public final List<Issue> issues = new ArrayList<>();

        Tag(Titre titre, int id, String label) {
            this.titre = titre;
            this.id = id;
            this.label = label;
        }
    }

    /** One table-of-contents entry with its one article. */
    public static final class TocEntry {
        public final String title;
        public final List<Integer> pages;
        public final String articleId;
        public final String text;

        TocEntry(String title, String articleId, String text, Integer... pages) {
            this.title = title;
            this.articleId = articleId;
            this.text = text;
            this.pages = Arrays.asList(pages);
        }
    }

    /** One issue (parution). */
    public static final class Issue {
        public final String hash;
        public final Tag tag;
        public final String title;
        public final String number;
        public final String date;
        /** When its files were last uploaded (yyyy-MM-dd): its date; a test may set a later one. */
        public String lastUpload;
        /** "issue_<hash>"; a test may set null: an issue neither free nor for sale. */
        public String productId;
        public final int nbPages;
        public final double ratio;
        public final boolean free;
        public final List<TocEntry> toc = new ArrayList<>();

        Issue(Tag tag, String hash, String title, String number, String date, int nbPages, boolean free) {
            this.tag = tag;
            this.hash = hash;
            this.title = title;
            this.number = number;
            this.date = date;
            this.lastUpload = date;
            this.productId = "issue_" + hash;
            this.nbPages = nbPages;
            this.ratio = 0.75;
            this.free = free;
        }
    }

    /** A subscription offer. */
    public static final class Offer {
        public final String id;
        public final String duration;
        public final String comment;
        public final String price;
        public final boolean forSale;

        Offer(String id, String duration, String comment, String price, boolean forSale) {
            this.id = id;
            this.duration = duration;
            this.comment = comment;
            this.price = price;
            this.forSale = forSale;
        }
    }

    /** A home banner: its link (a path on this server) and the colours of its two images. */
    public static final class Banner {
        public final int index;
        public final String action;
        public final int background;
        public final int foreground;

        Banner(int index, String action, int background, int foreground) {
            this.index = index;
            this.action = action;
            this.background = background;
            this.foreground = foreground;
        }
    }

    public final List<Titre> titres = new ArrayList<>();
    public final Map<String, Issue> issues = new LinkedHashMap<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();

    public StubCatalog() {
        Titre senior = new Titre("titre-senior", "Le Magazine", 0, "issue_retired");
        Titre cuisine = new Titre("titre-cuisine", "Cuisine", 1);
        titres.add(senior);
        titres.add(cuisine);
        // "Mensuel" holds more than a page (10) of issues, so its next page can be loaded.
        addTag(senior, 11, "Mensuel", "mag", 14, 2, 14, 3);
        addTag(senior, 12, "Hors-série", "hs", 3, 3);
        addTag(cuisine, 21, "Recettes", "rec", 4, 4, 2);
        addTag(cuisine, 22, "Saisons", "sai", 2, 5, 1);

        // prices as the API sends them: a number, which the app shows with its currency
        offers.add(new Offer("sub_1m", "1 mois", "Sans engagement", "4.99", true));
        offers.add(new Offer("sub_6m", "6 mois", "Deux numéros offerts", "24.99", true));
        offers.add(new Offer("sub_12m", "12 mois", "Le meilleur prix", "44.99", true));
        offers.add(new Offer("sub_old", "3 mois", "Ancienne offre", "12.99", false));

        banners.add(new Banner(1, "/promo/1", 0xFF1E88E5, 0xFFFFC107));
        banners.add(new Banner(2, "/promo/2", 0xFF43A047, 0xFFFFFFFF));
        banners.add(new Banner(3, "/promo/3", 0xFFE53935, 0xFF212121));
    }

    /**
     * Adds count issues numbered count..1 to a new tag, newest first, one a month back from 2024-12 less
     * firstMonthBack months; the issues numbered in freeNumbers are free.
     */
    public void addTag(Titre titre, int id, String label, String prefix, int count, int firstMonthBack, int... freeNumbers) {
        Tag tag = new Tag(titre, id, label);
        titre.tags.add(tag);
        for (int i = 0; i < count; i++) {
            int number = count - i;
            int monthsBack = firstMonthBack + i;
            int year = 2024 - monthsBack / 12;
            int month = 12 - monthsBack % 12;
            String date = String.format("%04d-%02d-01", year, month);
            String hash = prefix + "-" + number;
            boolean free = false;
            for (int freeNumber : freeNumbers) free |= freeNumber == number;
            Issue issue = new Issue(tag, hash, titre.name + " " + label, String.valueOf(number), date, 6, free);
            issue.toc.add(new TocEntry("Édito", hash + "-a1",
                    "Le mot de la rédaction du numéro " + number + ".", 1, 2));
            issue.toc.add(new TocEntry("Dossier " + label, hash + "-a2",
                    "Notre grand dossier : bien vivre chaque saison.", 3, 4));
            issue.toc.add(new TocEntry("Recettes gourmandes", hash + "-a3",
                    "Tarte aux pommes et velouté de potimarron.", 5, 6));
            tag.issues.add(issue);
            issues.put(hash, issue);
        }
    }

    public Issue issue(String hash) {
        return issues.get(hash);
    }

    public Tag tag(String titreId, int tagId) {
        for (Titre titre : titres) {
            if (titre.uuid.equals(titreId)) {
                for (Tag tag : titre.tags) {
                    if (tag.id == tagId) return tag;
                }
            }
        }
        return null;
    }

    public Titre titre(String uuid) {
        for (Titre titre : titres) {
            if (titre.uuid.equals(uuid)) return titre;
        }
        return null;
    }

    /** Issues of every tag of a section, newest first. */
    public List<Issue> issuesOf(Titre titre) {
        List<Issue> all = new ArrayList<>();
        for (Tag tag : titre.tags) all.addAll(tag.issues);
        Collections.sort(all, (a, b) -> b.date.compareTo(a.date));
        return all;
    }

    public Issue issueByProductId(String productId) {
        for (Issue issue : issues.values()) {
            if (issue.productId.equals(productId)) return issue;
        }
        return null;
    }
}
