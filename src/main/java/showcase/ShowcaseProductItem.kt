package showcase

import app.home.widget.WidgetProductTag

/** A showcase widget's product tag, as its tap hands it to LambdaDispatcher's kind 18. */
class ShowcaseProductItem(val tag: WidgetProductTag)
