package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/** The layout ids the code reads. */
public final class AppLayouts {
}
