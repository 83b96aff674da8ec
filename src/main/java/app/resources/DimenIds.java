package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/** The dimen ids the code reads. */
public final class DimenIds {
}
