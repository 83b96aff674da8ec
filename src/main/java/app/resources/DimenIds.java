package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/** The dimen ids the code reads. */
public final class DimenIds {
    public static final int pager_indicator_size = R.dimen.pager_indicator_size;
    public static final int pager_indicator_margin = R.dimen.pager_indicator_margin;
}
