package app.widget2

/**
 * Turns the server's home page into the widgets the home list shows: [itemMapper] maps each
 * widget, leaving out those of unknown types.
 */
class WidgetMapper(val itemMapper: WidgetItemMapper = WidgetItemMapper()) {
    // Kept out: WidgetRowSplitter (app.widget3) is a decompiled merge that can't be made to compile (see the README): the rows a
    // banner widget is split into, as MappingFlowCollector reads them.
    // val rowSplitter: WidgetRowSplitter
}
