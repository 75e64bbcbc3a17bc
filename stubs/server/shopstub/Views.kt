/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): builds the JSON objects the
 * app's response models read, under their JSON names, from the catalogue and the state.
 */
package shopstub

import java.util.Locale

class Views(val shop: Shop) {

    fun money(v: Double) = amount(v) + " TL"
    /** An amount sent beside its currency ("crc"): the app parses it as a number. */
    fun amount(v: Double) = String.format(Locale.ROOT, "%.2f", v).replace('.', ',')

    fun price(value: Double, old: Double? = null): Obj {
        val whole = Math.floor(value).toLong()
        val cents = Math.round((value - whole) * 100)
        return obj("value" to value, "formattedValue" to money(value), "currentPriceWholeNumber" to whole.toString(),
            "separator" to ",", "currentPriceDecimalNUmber" to String.format(Locale.ROOT, "%02d", cents),
            "currency" to "TL", "firebaseCurrency" to "TRY", "isPriceRange" to false,
            "oldPrice" to old?.takeIf { it > value }?.let { amount(it) },
            "discountRate" to old?.takeIf { it > value }?.let { Math.round((1 - value / it) * 100).toString() })
    }

    fun productPrice(p: Map<String, Any?>, code: String? = null) =
        price(shop.unitPrice(p, code), (shop.variant(p, code)["oldPrice"] ?: p["oldPrice"]) as? Double)

    fun rating(p: Map<String, Any?>): Obj {
        val rs = Shop.list(p["reviews"])
        return obj("average" to if (rs.isEmpty()) 0.0 else rs.sumOf { it["rate"] as Double } / rs.size, "count" to rs.size)
    }

    fun deeplink(kind: String, id: String) = "app://$kind/$id"

    /** WidgetProductContentResponse, used by home, listing, search and favourites. */
    fun card(p: Map<String, Any?>, picker: Boolean = false): Obj {
        val id = p["id"].toString()
        return obj("productId" to id, "itemId" to (shop.variant(p, null)["code"] ?: id), "name" to p["name"], "brand" to p["brand"],
            "images" to Shop.strings(p["images"]), "price" to productPrice(p), "categories" to listOf(p["category"]),
            "colorCount" to shop.variants(p).size.toString(), "promotions" to Shop.strings(p["promotions"]),
            "rating" to rating(p), "isQuantityPickerVisible" to picker, "unitPrice" to shop.unitPrice(p, null),
            "quantityPickerProperties" to obj("defaultQuantity" to 1, "incrementValue" to 1, "minimumQuantity" to 1,
                "maxQuantity" to maxOf(1, shop.stock(p, null))),
            "color" to p["color"], "size" to shop.variant(p, null)["value"],
            "facets" to (p["facets"] as? Map<String, Any?>)?.map { obj("name" to it.key, "value" to it.value) })
    }

    fun variantJson(p: Map<String, Any?>, v: Map<String, Any?>, selected: String?) = obj(
        "code" to v["code"], "value" to v["value"], "thumbnail" to Shop.strings(p["images"]).firstOrNull(),
        "stock" to shop.stock(p, v["code"]?.toString()), "isInStock" to (shop.stock(p, v["code"]?.toString()) > 0),
        "isSelected" to (v["code"] == selected), "price" to productPrice(p, v["code"]?.toString()),
        "unitPrice" to shop.unitPrice(p, v["code"]?.toString()), "availablePickup" to true,
        "warning" to shop.stock(p, v["code"]?.toString()).let { if (it in 1..3) "Only $it left" else null })

    /** ProductResponse of pdp/v4/productInfo: a product without sizes is its own one product variant; the size chart
     *  link is the app's link to a web page (store/apiUrl/page, the page's slashes as backslashes), the stand-in's size table. */
    fun productDetail(p: Map<String, Any?>, selected: String?, storeId: String, baseUrl: String): Obj {
        val id = p["id"].toString()
        val sel = shop.variant(p, selected)["code"]?.toString()
        val vs = shop.variants(p)
        val group = if (vs.isEmpty()) variantJson(p, mapOf("code" to id, "value" to p["color"]), id)
        else obj("code" to id, "value" to p["color"], "isSelected" to true,
            "thumbnail" to Shop.strings(p["images"]).firstOrNull(), "price" to productPrice(p, sel),
            "isInStock" to vs.any { shop.stock(p, it["code"].toString()) > 0 }, "stock" to vs.sumOf { shop.stock(p, it["code"].toString()) },
            "sizeVariants" to vs.map { variantJson(p, it, sel) })
        val cat = shop.categories().flatMap { listOf(it) + Shop.list(it["children"]) }.firstOrNull { it["id"] == p["category"] }
        return obj("productId" to id, "name" to p["name"], "fullName" to "${p["brand"]} ${p["name"]}", "brand" to p["brand"],
            "brandUrl" to deeplink("brand", p["brand"].toString()), "images" to Shop.strings(p["images"]),
            "rating" to rating(p), "productVariants" to listOfNotNull(group), "videoUrl" to Shop.strings(p["videos"]).firstOrNull(), "description" to p["description"],
            "productionPlace" to p["productionPlace"], "descriptionPreview" to p["description"]?.toString()?.take(80), "hasInstallment" to true,
            "installmentOptionsInfoText" to "Up to 6 instalments", "deliveryOrReturnConditions" to catalogue("deliveryConditions"),
            "breadCrumbs" to listOfNotNull(cat?.let { obj("name" to it["name"], "deeplink" to deeplink("category", it["id"].toString())) }),
            "facets" to (p["facets"] as? Map<String, Any?>)?.map { obj("name" to it.key, "value" to it.value) },
            "promotions" to Shop.strings(p["promotions"]).map { obj("text" to it) }, "categories" to listOf(p["category"]),
            "estimatedShipmentDate" to "Ships within 2 days", "isQuantityPickerVisible" to storeId.startsWith("market"),
            // The pickup card's text: the store's days until a picked-up order is ready.
            "estimatedPickupDate" to (shop.store(storeId)["pickup"] as? Map<*, *>)?.let { "Pick up at a store: ready in ${(it["readyInDays"] as Double).toInt()} days" },
            "quantityPickerProperties" to obj("defaultQuantity" to 1, "incrementValue" to 1, "minimumQuantity" to 1, "maxQuantity" to maxOf(1, shop.stock(p, null))),
            "shareUrl" to "https://www.shop.example/p/$id", "deepLink" to deeplink("product", id),
            "isPickUpEnable" to true, "isReviewsActive" to true, "isShowSizeChart" to vs.isNotEmpty(),
            "sizeChartUrl" to (if (vs.isEmpty()) null else "app://$storeId/apiUrl/" + "${baseUrl}info/sizeTable?productId=$id".replace("/", "\\")),
            "embroideryEligible" to (p["embroidery"] == true), "metaTitle" to p["name"],
            // One recommendation widget, its products fetched apart (v2/widget, recommendedFor).
            "widgets" to listOf(widget(mapOf("type" to 6.0, "contentIds" to "rec-$id", "title" to "You may also like"), 0, storeId)))
    }

    /** The products recommended beside [id] in the store: the others of its category, then of its brand. */
    fun recommendedFor(id: String, storeId: String): List<Obj> {
        val p = shop.product(id)
        return shop.productsIn(storeId).filter { it["id"] != p["id"] && (it["category"] == p["category"] || it["brand"] == p["brand"]) }
            .sortedBy { if (it["category"] == p["category"]) 0 else 1 }.take(6).map { card(it, true) }
    }

    fun catalogue(key: String) = shop.catalogue[key]

    fun pagination(page: Int, pages: Int) = obj("currentPage" to page, "totalPages" to pages)

    /** WidgetResponse from a home widget of the catalogue. */
    fun widget(w: Map<String, Any?>, index: Int, storeId: String): Obj {
        val type = (w["type"] as Double).toInt()
        val products = Shop.strings(w["products"]).mapNotNull { shop.products[it] }.filter { shop.inStore(it, storeId) }
        return obj("contentIds" to (w["contentIds"] ?: "w$index"), "position" to index.toString(), "widgetType" to type,
            "viewProperties" to obj("showDivider" to false, "backgroundColor" to "#FFFFFF", "itemSpace" to 8.0,
                "visibleItemCount" to ((w["visible"] as? Double) ?: 2.0), "imageAspectRatio" to 2.0, "cornerRadius" to 8.0),
            "widgetHeader" to w["title"]?.let { obj("title" to it) },
            "banners" to Shop.list(w["banners"]).mapIndexed { i, b -> banner(b, i, storeId) },
            "products" to products.map { card(it, true) },
            "showcaseProductTags" to if (type == 9) products.mapIndexed { i, p -> obj("productId" to p["id"], "leftRate" to 10 + 30 * i, "topRate" to 20 + 20 * i) } else null)
    }

    // A category's or brand's link is given in the app's form, the store's listing of that category or brand.
    fun banner(b: Map<String, Any?>, i: Int, storeId: String) = obj("title" to b["title"], "imageUrl" to b["image"],
        "contentId" to (b["id"] ?: "b$i"), "name" to (b["title"] ?: "banner"),
        "navigation" to obj("deepLink" to (b["link"] as String?)?.replace(Regex("^app://(category|brand)/"), "app://$storeId/productList/\$1/"),
            "title" to b["title"], "landingTitle" to b["title"]))

    fun location(l: Map<String, Any?>, type: String, parents: Map<String, Obj> = emptyMap()): Obj = obj(
        "code" to l["code"], "name" to l["name"], "type" to type, "store" to l["store"],
        "expressDelivery" to (l["store"] != null), "city" to parents["city"], "town" to parents["town"], "district" to parents["district"],
        "plusStore" to l["store"]?.let { obj("store" to it, "expressDelivery" to true) })

    fun address(a: Map<String, Any?>) = obj("id" to a["id"], "title" to a["title"], "fName" to a["firstName"], "lName" to a["lastName"],
        "tel" to a["phone"], "eml" to a["email"], "address" to a["line"], "isInd" to (a["individual"] ?: true), "tcNo" to a["tcno"], "comName" to a["companyName"],
        "taxAdmin" to a["taxAdmin"], "taxNo" to a["taxNumber"], "isSelected" to (a["selected"] == true),
        "defShipping" to (a["selected"] == true), "defBilling" to (a["selected"] == true), "type" to "SHIPPING",
        "store" to a["store"], "location" to a["location"])

    fun cartPreview(cart: Cart) = obj("cartId" to cart.id, "guid" to cart.guid,
        "cartItems" to cart.entries.map { obj("productId" to it.code, "quantity" to it.quantity, "entryNumber" to it.entryNumber) },
        "totalPrice" to price(shop.total(cart)), "totalProductCount" to cart.entries.sumOf { it.quantity })

    fun summaryList(cart: Cart): List<Obj> {
        val rows = mutableListOf(obj("ttl" to "Products", "amt" to amount(shop.subtotal(cart)), "crc" to "TL",
            "quantity" to cart.entries.filter { !it.excluded }.sumOf { it.quantity }, "eventType" to "SUBTOTAL"))
        if (shop.discount(cart) > 0) rows += obj("ttl" to "Discount", "amt" to "-" + amount(shop.discount(cart)), "crc" to "TL", "eventType" to "DISCOUNT")
        rows += obj("ttl" to "Delivery", "amt" to amount(shop.shippingFee(cart)), "crc" to "TL", "eventType" to "SHIPPING",
            "description" to "Delivery is free from ${amount((shop.store(cart.storeId)["freeShippingFrom"] as? Double) ?: 0.0)} TL.")
        if (cart.giftCardAmount > 0) rows += obj("ttl" to "Gift card", "amt" to "-" + amount(cart.giftCardAmount), "crc" to "TL", "eventType" to "giftCard")
        if (cart.refundAmount > 0) rows += obj("ttl" to "Refund balance", "amt" to "-" + amount(cart.refundAmount), "crc" to "TL", "eventType" to "cheque")
        if (cart.rewardPoints > 0) rows += obj("ttl" to "Reward points", "amt" to "-" + amount(cart.rewardPoints), "crc" to "TL", "eventType" to "REWARD")
        rows += obj("ttl" to "Total", "amt" to amount(shop.total(cart)), "crc" to "TL", "eventType" to "TOTAL")
        return rows
    }

    fun statusDetails(o: Order) = listOf(obj("statusBarPercentage" to when (o.status) {
        "PAYMENT_PENDING" -> 0.0; "CREATED" -> 25.0; "CANCELLED" -> 100.0; "RETURN_REQUESTED" -> 100.0; else -> 50.0 },
        "statusDescription" to o.statusText, "statusInfoForColour" to when (o.status) {
        "PAYMENT_PENDING" -> "ODEMEDE"; "CANCELLED" -> "IPTAL"; "RETURN_REQUESTED" -> "IADE_PENDING"; else -> "ALINDI" }))

    /** OrderItemResponse of v2/orders. */
    fun orderItem(o: Order): Obj {
        val first = shop.product(o.lines.first()["code"].toString())
        return obj("orderCode" to o.code, "storeId" to o.storeId, "orderDate" to o.date,
            "orderItemCount" to o.lines.sumOf { it["quantity"] as Int }, "displayCount" to "${o.lines.size}",
            "statusDetails" to statusDetails(o), "thumbnail" to Shop.strings(first["images"]).firstOrNull(),
            "totalPrice" to money(o.total), "status" to o.status, "price" to price(o.total), "deliveryMode" to (o.deliveryMode ?: "standard"))
    }

    /** A placed order's line: its product and count, picked up at the order's point of service if it has one. */
    fun orderLine(o: Order, l: Map<String, Any?>): Obj {
        val p = shop.product(l["code"].toString())
        val pos = Shop.list(shop.catalogue["pointsOfService"]).firstOrNull { it["code"] == o.pickUpStore }
        return obj("productCode" to l["code"], "name" to p["name"], "quantity" to l["quantity"].toString(), "price" to price(l["total"] as Double),
            "weightOfMeasure" to "1", "displayUom" to "piece", "deliveryMode" to if (pos != null) "pickup" else (o.deliveryMode ?: "standard"),
            "ohPickUpPoint" to pos?.let { obj("pickUpPoint" to it["name"], "pickUpAddress" to it["address"], "pickUpPhone" to it["phone"]) })
    }

    /** The name of the way an order was paid, as the store's payment options give it. */
    fun paymentName(o: Order) = Shop.list(shop.catalogue["paymentOptions"]).firstOrNull { it["code"] == o.paymentCode }?.get("title") ?: (o.paymentCode ?: "card")

    /** PaymentOrderEntity of v2/placeOrder and v2/threedOrderSummary. */
    fun paymentOrder(o: Order, threedUrl: String?) = obj("orderCode" to o.code, "orderDate" to o.date, "storeId" to o.storeId,
        "totalPrice" to money(o.total), "threedSubmitUrl" to threedUrl, "deliveryDate" to o.timeSlot,
        "orderPaymentSummary" to obj("totalPrice" to money(o.total), "totalDiscount" to money(o.discount)),
        "orderSummary" to listOf(obj("title" to "Total", "desc" to money(o.total), "isBold" to true)),
        "payment" to listOf(obj("title" to "Payment", "desc" to paymentName(o), "isBold" to false)),
        "placedOrderTexts" to obj("titleText" to "Thank you", "successText" to "Your order ${o.code} has been received.",
            "thankyouText" to "Thank you for your order.", "emailText" to "A confirmation has been sent by e-mail."),
        "shippingAddress" to o.shippingAddress?.let { obj("id" to it["id"], "address" to it["line"], "firstName" to it["firstName"], "lastName" to it["lastName"], "phone" to it["phone"]) },
        // The order is billed to its delivery address, as its detail (bottom/v1/orderDetail) has it.
        "billingAddress" to o.shippingAddress?.let { obj("id" to it["id"], "address" to it["line"], "firstName" to it["firstName"], "lastName" to it["lastName"], "phone" to it["phone"]) },
        "consignments" to listOf(obj("code" to o.code + "-1", "cancellable" to (o.status == "CREATED"), "returnable" to true,
            "orderCode" to o.code, "consignmentCode" to o.code + "-1", "products" to o.lines.map { orderLine(o, it) })),
        "orderEditable" to false, "reOrderable" to true, "ga4Params" to obj("paymentType" to o.paymentCode, "paymentAmount" to o.total),
        // A card order offers to save the card paid with.
        "lidioPassContentList" to if (o.paymentCode == "creditcard") obj("lidioPassTxt1" to "Save this card for your next orders",
            "lidioPassTxt2" to "https://www.shop.example/card-storage-terms", "lidioPassTxt3" to "https://www.shop.example/privacy") else null)
}
