/*
 * Starts the app under Robolectric and runs the codebbdd routines that measure list row heights,
 * then checks that every height is positive. Four of the routines leave their results in static
 * fields of main, and two return them directly. The test then builds the offers row into a panel
 * attached to the activity and checks that the panel received child views.
 */
package Com.Landanix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The row layouts the sales screens use, measured by codebbdd as those screens do before building their lists. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void rowLayoutsLoadWithTheirScriptsAndGiveRowHeights() throws Exception {
        main m = AppHost.startApp();
        BA ba = m.activityBA;
        codebbdd._calcular_tamanyo_ulv_articulos(ba, m._activity);
        codebbdd._calcular_tamanyo_ulv_lineas(ba, m._activity);
        codebbdd._calcular_altura_facturasalba_cabecera(ba, m._activity);
        codebbdd._calcular_altura_facturasalba_lineas(ba, m._activity);
        // The heights are read only after all four calculations above have run, because those
        // calls write main's static fields. The last two entries are computed here, inside the
        // array.
        int[] heights = {main._altura_ulv_articulos, main._altura_ulv_articulos_1, main._altura_ulv_articulos_2,
                main._altura_ulv_articulos_3, main._altura_ulv_lineas, main._altura_ulv_lineas_1, main._altura_ulv_lineas_2,
                main._altura_ulv_lineas_oferta, main._altura_facturaalba_cabecera, main._altura_facturaalba_lineas,
                codebbdd._calcular_tamanyo_ulv_clientes(ba, m._activity), codebbdd._calcular_tamanyo_ulv_listaventas(ba, m._activity)};
        for (int h : heights)
            assertTrue("row height " + h, h > 0);
        PanelWrapper offer = new PanelWrapper();
        offer.Initialize(ba, "");
        // The panel is attached to the activity at 320 by 120 before the layout creator is called
        // with it.
        m._activity.AddView(offer.getObject(), 0, 0, 320, 120);
        codebbdd._ofertasschulv_layoutcreator(ba, "Ofertas", offer);
        // If the creator built nothing, the panel would still have no children.
        assertTrue(offer.getNumberOfViews() > 0);
    }
}
