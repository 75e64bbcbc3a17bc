/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): the rest of the legacy Api
 * paths: orders, favourite lists, campaigns, coupons, product pages, categories, stores, contact.
 */
package shopstub

import shopstub.ShopServer.Companion.html
import shopstub.ShopServer.Companion.message

object LegacyMore {
    fun install(server: ShopServer, v: Views) {
        val shop = server.shop
        val done = { text: String -> message(text, "Done", "SUCCESS") }
        fun cartOf(r: Req) = shop.cart(r.session, r.s("cartId"), r.storeId)

        // ---- orders ----
        server.post("bottom/v1/orders") { r ->
            val mine = shop.orders.filter { it.owner == r.session.owner && it.storeId == r.storeId }.reversed()
            obj("orders" to mine.map { o ->
                obj("orderCode" to o.code, "storeId" to o.storeId, "orderDate" to o.date, "orderItemCount" to o.lines.sumOf { it["quantity"] as Int },
                    "displayCount" to "${o.lines.size} products", "statusDetails" to v.statusDetails(o),
                    "thumbnail" to Shop.strings(shop.product(o.lines.first()["code"].toString())["images"]).firstOrNull().orEmpty(),
                    "totalPrice" to v.money(o.total), "price" to v.price(o.total), "deliveryMode" to (o.deliveryMode ?: "standard"), "status" to o.status)
            })
        }
        server.post("bottom/v1/orderDetail") { r -> orderDetail(shop, v, shop.order(r.session, r.s("orderId")), server.baseUrl) }
        // A placed order's invoice (its consignment's invoiceUrl): a one-page PDF naming the order, its lines and total.
        server.route("GET", "invoice") { r ->
            val o = shop.orders.firstOrNull { it.code == r.query["orderId"] && it.status != "PAYMENT_PENDING" } ?: throw Fail(404, "No invoice.")
            val text = "Invoice ${o.code} " + o.lines.joinToString(" ") { "${it["quantity"]} x ${shop.product(it["code"].toString())["name"]}" } + " Total ${v.money(o.total)}"
            val page = "BT /F1 10 Tf 40 800 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
            Reply(200, "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj " +
                "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj " +
                "4 0 obj<</Length ${page.length}>>stream\n$page\nendstream endobj 5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\n" +
                "trailer<</Root 1 0 R>>\n%%EOF", "application/pdf")
        }
        server.post("bottom/v1/orderBanner") { r -> val st = shop.store(r.storeId)
            obj("pageComponent" to obj("content" to "Free shipping at ${st["name"]} from ${v.money(st["freeShippingFrom"] as Double)}.")) }
        server.post("bottom/v1/cargoTracking") { r ->
            val o = shop.order(r.session, r.s("orderId"))
            obj("deliveryInfo" to listOf(obj("title" to "Order", "desc" to o.code), obj("title" to "Status", "desc" to o.statusText)),
                "cargoEvents" to listOf(obj("detail" to "Order received", "eventDateAndTime" to o.date, "location" to shop.store(o.storeId)["name"])),
                "sender" to shop.store(o.storeId)["name"], "customerAddress" to listOfNotNull(o.shippingAddress?.get("line")?.toString()))
        }
        for ((path, status, text) in listOf(Triple("bottom/v1/cancelOrder", "CANCELLED", "Cancelled"), Triple("bottom/v1/returnOrder", "RETURN_REQUESTED", "Return requested"),
                Triple("bottom/v1/changeOrder", "RETURN_REQUESTED", "Exchange requested"))) {
            server.route("POST", path) { r ->
                val o = shop.order(r.session, r.s("orderId"))
                val step = r.s("step") ?: ""
                if (status == "CANCELLED" && o.status != "CREATED" && o.status != "PAYMENT_PENDING") throw Fail(388, "The order ${o.code} can't be cancelled any more.")
                val products = o.lines.map { l ->
                    val p = shop.product(l["code"].toString())
                    obj("productId" to l["code"], "productName" to p["name"], "quantity" to l["quantity"].toString(), "image" to Shop.strings(p["images"]).firstOrNull().orEmpty(),
                        "stockLevel" to shop.stock(p, l["code"].toString()), "price" to v.price(l["total"] as Double), "isSelected" to false, "isAllSelected" to false,
                        "weightOfMeasure" to "AD", "displayUom" to "piece", "color" to p["color"], "size" to shop.variant(p, l["code"].toString())["value"],
                        // An exchange offers the product's colour (the one ordered, chosen) with its sizes.
                        "variantProductList" to if (!path.endsWith("changeOrder") || shop.variants(p).isEmpty()) null else listOf(obj(
                            "code" to p["id"], "image" to Shop.strings(p["images"]).firstOrNull().orEmpty(), "selected" to true, "variantValue" to p["color"],
                            "isStock" to shop.variants(p).any { shop.stock(p, it["code"].toString()) > 0 }, "stock" to shop.variants(p).sumOf { shop.stock(p, it["code"].toString()) }.toString(),
                            "sizeVariants" to shop.variants(p).map { sv -> val n = shop.stock(p, sv["code"].toString())
                                obj("code" to sv["code"], "stock" to n.toString(), "variantValue" to sv["value"], "selected" to false, "isStock" to (n > 0)) })))
                }
                // CONFIRM asks, SUBMIT does it. An order billed to a company address (not an
                // individual's) goes back with the company's invoice, sent with its own call.
                val submit = step.equals("SUBMIT", true)
                val corporate = status != "CANCELLED" && o.shippingAddress?.get("individual") == false
                if (submit) {
                    o.status = status; o.statusText = text
                    if (status == "CANCELLED") for (l in o.lines) restock(shop, l)
                }
                // The reasons come with the step's list only: the screen rebuilds its list (and drops the choices) on an answer that has them.
                ShopServer.ok(obj("products" to products, "reasons" to if (step.equals("CONFIRM", true)) null else listOf(obj("code" to "SIZE", "name" to "Wrong size"), obj("code" to "DAMAGED", "name" to "Damaged"), obj("code" to "OTHER", "name" to "Other")),
                    "orderTexts" to listOf(obj("text" to if (submit) "$text: ${o.code}" else "Choose the products of ${o.code}, with a reason and a quantity for each.", "type" to "INFO")), "isBillAddressCorporate" to corporate,
                    "invoiceReturnInfo" to if (corporate) listOf("The invoice is made out to the shop.", "The invoice lists the products sent back.") else null),
                    message(if (submit) "$text: ${o.code}." else "Do you want to go on with ${o.code}?" + exchangedFor(shop, r), text, if (submit) "SUCCESS" else "INFO"))
            }
        }
        for (path in listOf("bottom/v1/reOrder", "bottom/v1/cancelAndReOrder")) {
            server.post(path) { r ->
                val o = shop.order(r.session, r.s("orderId"))
                val cart = cartOf(r)
                val missing = mutableListOf<Obj>()
                // CONFIRM asks (the lines whose stock is short are listed, nothing changes), SUBMIT does it.
                val submit = !r.s("step").equals("CONFIRM", true)
                // The order is cancelled (its stock back) before its products go to the cart.
                if (submit && path.endsWith("cancelAndReOrder") && o.status == "CREATED") { o.status = "CANCELLED"; o.statusText = "Cancelled"; for (l in o.lines) restock(shop, l) }
                for (l in o.lines) {
                    val code = l["code"].toString()
                    val p = shop.product(code)
                    val ok = if (submit) runCatching { shop.addItem(cart, code, l["quantity"] as Int, null, emptyMap()) }.isSuccess
                        else shop.stock(p, code) >= (l["quantity"] as Int)
                    if (!ok) missing += obj("name" to p["name"], "image" to Shop.strings(p["images"]).firstOrNull().orEmpty(), "stock" to shop.stock(p, code).toString())
                }
                if (!submit) return@post obj("message" to "Do you want to add the products of ${o.code} to your cart?", "productList" to missing)
                obj("message" to if (missing.isEmpty()) "The products are in your cart." else "Some products are out of stock.", "productList" to missing)
            }
        }

        // ---- favourite lists ----
        fun listsJson(owner: String) = obj("wishlists" to Routes.lists(shop, owner).mapIndexed { i, l ->
            obj("id" to l["id"], "name" to l["name"], "count" to Shop.strings(l["products"]).size, "isSelected" to (i == 0)) })
        server.post("bottom/v1/favoriteLists") { r -> listsJson(r.session.owner) }
        server.route("POST", "bottom/v1/addFavoriteList") { r ->
            val name = r.s("name")?.trim().orEmpty()
            if (name.isEmpty()) throw Fail(388, "Please give the list a name.")
            if (Routes.lists(shop, r.session.owner).any { it["name"] == name }) throw Fail(388, "You have a list named $name.")
            Routes.lists(shop, r.session.owner) += obj("id" to shop.nextId("L"), "name" to name, "products" to emptyList<String>())
            ShopServer.ok(listsJson(r.session.owner), done("The list $name was created."))
        }
        server.route("POST", "bottom/v1/updateFavoriteList") { r ->
            val l = Routes.lists(shop, r.session.owner).firstOrNull { it["id"] == r.s("id") } ?: throw Fail(388, "No such list.")
            l["name"] = r.s("name"); ShopServer.ok(listsJson(r.session.owner), done("The list was renamed."))
        }
        server.route("POST", "bottom/v1/deleteFavoriteList") { r ->
            val lists = Routes.lists(shop, r.session.owner)
            if (lists.size == 1 && lists[0]["id"] == r.s("id")) throw Fail(388, "The last list can't be deleted.")
            if (!lists.removeIf { it["id"] == r.s("id") }) throw Fail(388, "No such list.")
            ShopServer.ok(listsJson(r.session.owner), done("The list was deleted."))
        }
        server.post("bottom/v1/favoriteListItems") { r ->
            val l = Routes.list(shop, r.session.owner, r.s("listId"))
            // The app counts this list's pages from 1.
            val page = maxOf(1, r.i("page") ?: 1)
            val items = Shop.strings(l["products"]).mapNotNull { shop.products[it] }
            obj("pagination" to v.pagination(page, maxOf(1, (items.size + 19) / 20)), "products" to items.drop((page - 1) * 20).take(20).map { p ->
                val stock = shop.variants(p).sumOf { shop.stock(p, it["code"].toString()) } + ((p["stock"] as? Double)?.toInt() ?: 0)
                obj("productId" to p["id"], "name" to p["name"], "images" to Shop.strings(p["images"]), "price" to v.productPrice(p),
                    "promotions" to Shop.strings(p["promotions"]), "categories" to listOf(p["category"]), "shareUrl" to "https://www.shop.example/p/${p["id"]}",
                    "hasDiscount" to (p["oldPrice"] != null), "hasPromotion" to Shop.strings(p["promotions"]).isNotEmpty(), "stock" to stock,
                    "inStock" to (stock > 0), "isInStock" to (stock > 0), "hasSizeVariant" to shop.variants(p).isNotEmpty(), "isQuantityPickerVisible" to false)
            })
        }
        // No payload: the message comes in the envelope (the app reads the data as a message or nothing).
        server.route("POST", "bottom/v1/productAddFavorite") { r ->
            val p = shop.product(r.s("productId"))
            val l = Routes.list(shop, r.session.owner, r.s("listId"))
            if (p["id"].toString() !in Shop.strings(l["products"])) l["products"] = Shop.strings(l["products"]) + p["id"].toString()
            ShopServer.ok(null, done("${p["name"]} was added to ${l["name"]}."))
        }
        server.post("bottom/v1/deleteFavoriteListItem") { r ->
            val p = shop.product(r.s("productId"))
            val l = Routes.list(shop, r.session.owner, r.s("listId"))
            l["products"] = Shop.strings(l["products"]) - p["id"].toString()
            done("${p["name"]} was removed.")
        }
        server.post("bottom/v1/shareFavoriteList") { r ->
            val l = Routes.list(shop, r.session.owner, r.s("giftListId"))
            if (!(r.s("recipient") ?: "").contains('@')) throw Fail(388, "Please enter a valid e-mail address.")
            ShopServer.log("LIST SHARED: '${l["name"]}' to ${r.s("recipient")}: ${r.s("wishlistmessage")}")
            message("The list was sent to ${r.s("recipient")}.", "Shared", "SUCCESS")
        }

        // ---- campaigns and coupons ----
        server.post("bottom/v1/allCampaign") { r ->
            val all = Shop.list(shop.catalogue["campaigns"])
            val key = r.s("campaignKey").orEmpty()
            val chosen = all.filter { key.isEmpty() || it["category"] == key }
            obj("title" to "Campaigns", "filterLst" to all.map { it["category"].toString() }.distinct().map { c -> obj("category" to c, "metaTitle" to c, "count" to all.count { it["category"] == c }, "selected" to (c == key)) },
                "bnrLst" to chosen.map { c -> obj("img" to c["image"], "bnrTxt" to c["title"], "txt" to c["description"], "btnTxt" to "Details", "prm" to c["id"],
                    "category" to listOf(c["category"]), "actUrl" to campaignLink(r, c), "url" to campaignLink(r, c)) })
        }
        // A campaign's page on the shop's site, which its banner opens in the app's web page.
        server.route("GET", "campaign/page") { r ->
            val c = Shop.list(shop.catalogue["campaigns"]).firstOrNull { it["id"] == r.query["id"] } ?: throw Fail(404, "The campaign has ended.")
            ShopServer.html("<html><head><title>${c["title"]}</title></head><body><h3>${c["title"]}</h3><p>${c["description"]}</p><p>Until ${c["end"]}</p></body></html>")
        }
        server.post("bottom/v1/bankCampaign") { r ->
            val c = Shop.list(shop.catalogue["campaigns"]).firstOrNull { it["id"] == r.s("key") } ?: throw Fail(388, "The campaign has ended.")
            obj("title" to c["title"], "text" to "${c["description"]} Valid until ${c["end"]}.", "img" to c["image"])
        }
        server.post("bottom/v1/coupons") { r ->
            shop.user(r.session)
            obj("Coupons" to Shop.list(shop.catalogue["promoCodes"]).map { obj("id" to it["code"], "tit" to it["text"], "txt" to (if (it["percent"] != null) "Takes ${(it["percent"] as Number).toInt()}% off the cart's total." else "Takes ${v.money((it["amount"] as Number).toDouble())} off a cart of ${v.money((it["minimum"] as Number? ?: 0).toDouble())} or more."), "expDate" to "2027-03-31") })
        }

        // ---- products, categories, stores ----
        server.post("pdp/v1/productDetail") { r ->
            val p = shop.product(r.s("productId"))
            if (!shop.inStore(p, r.storeId)) throw Fail(388, "${p["name"]} is not sold in this store.", "Product not found")
            val sel = shop.variant(p, r.s("productId"))["code"]?.toString()
            val variants = shop.variants(p).map { x -> obj("id" to x["code"], "size" to x["value"], "stock" to shop.stock(p, x["code"].toString()).toString(),
                "isStock" to (shop.stock(p, x["code"].toString()) > 0), "isSelected" to (x["code"] == sel), "avlPckup" to true, "price" to v.productPrice(p, x["code"].toString())) }
            val item = obj("iId" to (sel ?: p["id"]), "selected" to true, "defAtt" to obj("clr" to p["color"], "img" to Shop.strings(p["images"]).firstOrNull(), "variantList" to variants.ifEmpty { null }, "size" to shop.variant(p, sel)["value"]),
                "name" to p["name"], "mediaList" to Shop.strings(p["images"]).map { obj("fullImage" to it, "type" to 1) } + Shop.strings(p["videos"]).map { obj("videoUrl" to it, "type" to 2) }, "price" to v.productPrice(p, sel ?: p["id"].toString()),
                "deliveryMessageText" to shop.catalogue["deliveryConditions"],
                "attributes" to (p["facets"] as? Map<String, Any?>)?.map { obj("ttl" to "${it.key}: ${it.value}") },
                "sizeTableUrl" to (if (variants.isEmpty()) null else server.baseUrl + "info/sizeTable?productId=${p["id"]}"))
            obj("pId" to p["id"], "lDesc" to p["description"], "mName" to p["brand"], "iLst" to listOf(item), "oneItem" to item,
                "outOfStock" to (shop.stock(p, sel) == 0 && variants.none { it["isStock"] == true }), "minQ" to "1", "defQ" to "1", "qMul" to "1", "uom" to "AD",
                "quantityPickerProperties" to obj("defaultQuantity" to 1, "incrementValue" to 1, "minimumQuantity" to 1,
                    "maxQuantity" to maxOf(1, (listOf(shop.stock(p, null)) + variants.map { (it["stock"] as String).toInt() }).maxOrNull()!!)),
                "hasInstallment" to true, "avlPckUp" to true, "pdpUrl" to "https://www.shop.example/p/${p["id"]}", "deepLink" to v.deeplink("product", p["id"].toString()),
                "category" to listOf(obj("name" to p["category"])), "metaTitle" to p["name"], "isLiked" to Routes.lists(shop, r.session.owner).any { p["id"].toString() in Shop.strings(it["products"]) },
                "isStore" to !r.storeId.startsWith("market"), "dTxt" to shop.catalogue["deliveryConditions"],
                "sDesc" to listOf(obj("ttl" to "Brand", "cnt" to p["brand"]), obj("ttl" to "Category", "cnt" to p["category"])))
        }
        // The size table page the product page's size dialog shows: each size of the product and whether it is in stock
        server.route("GET", "info/sizeTable") { r ->
            val p = shop.product(r.query["productId"])
            html("<html><body><h3>${p["name"]} sizes</h3><table>" + shop.variants(p).joinToString("") { x ->
                "<tr><td>${x["value"]}</td><td>${if (shop.stock(p, x["code"].toString()) > 0) "In stock" else "Out of stock"}</td></tr>" } + "</table></body></html>")
        }
        server.post("pdp/v1/notifyMe") { r -> val p = shop.product(r.s("productId")); shop.notifyRequests += r.session.owner to p["id"].toString(); done("We will let you know.") }
        server.post("pdp/v1/installmentOptions") { r ->
            val p = shop.product(r.s("productId"))
            val total = shop.unitPrice(p, r.s("productId"))
            obj("totAmt" to v.money(total), "totalPrice" to v.price(total), "insOpt" to Shop.list(shop.catalogue["banks"]).map { b ->
                obj("bank" to b["name"], "img" to b["image"], "ins" to Shop.strings(b["installments"]).map { it.toDouble().toInt() }.map { n ->
                    obj("ct" to n.toString(), "insAmt" to v.money(total / n), "ttl" to v.money(total), "crc" to "TL", "price" to v.price(total / n)) })
            })
        }
        server.post("bottom/v1/categories") { r ->
            val l1 = (Json.parse(Json.write(server.call("POST", "bottom/v4/category", r))) as Map<String, Any?>)["L1"]
            obj("ohBottomCategory" to obj("L1" to Shop.list(l1).map { LinkedHashMap(it).also { m -> m.remove("sectionType"); m.remove("deepLink") } }),
                "ohBrand" to Shop.list(shop.catalogue["brands"]).map { obj("name" to it["name"], "value" to it["value"]) })
        }
        server.post("bottom/v1/homeModules") { emptyList<Any>() }
        server.post("bottom/v1/categoryLanding") { emptyList<Any>() }
        server.post("common/v1/customUrl") { r -> server.call("POST", "v2/customurl", r) }
        for (path in listOf("common/v1/posInfoForStore", "common/v1/posInfoForMarket")) {
            server.post(path) { r ->
                val p = r.s("productId")?.let { shop.product(it) }
                val district = r.s("districtCode")
                obj("text1" to "Pick up your order in a store.", "storeLists" to Shop.list(shop.catalogue["pointsOfService"])
                    .filter { district.isNullOrEmpty() || it["district"] == district || path.endsWith("Store") }
                    .filter { r.b("stock") != true || (p != null && shop.stock(p, r.s("productId")) > 0) }
                    .filter { pos -> p == null || shop.inStore(p, pos["store"].toString()) }
                    .map { pos -> obj("displayName" to pos["name"], "storeName" to pos["name"], "address" to pos["address"], "phone" to pos["phone"], "store" to pos["store"],
                        "cityName" to pos["cityName"], "cityCode" to pos["cityCode"], "posCode" to pos["code"], "latitude" to pos["latitude"], "longitude" to pos["longitude"],
                        "availableInStore" to (p == null || shop.stock(p, r.s("productId")) > 0), "estimatedPickupHours" to "2 hours", "isSelected" to false) })
            }
        }
        server.post("common/v1/channelAndCategories") {
            obj("ohChannels" to Shop.list(shop.catalogue["contactChannels"]), "ohTicketCategories" to Shop.list(shop.catalogue["ticketCategories"]))
        }
        server.route("POST", "common/v1/contactForm") { r ->
            if ((r.s("message") ?: "").isBlank()) throw Fail(388, "Please write your message.")
            if (!(r.s("email") ?: "").contains('@')) throw Fail(388, "Please enter a valid e-mail address.")
            val ticket = shop.nextId("T")
            ShopServer.log("CONTACT FORM $ticket from ${r.s("email")}: ${r.s("message")}")
            shop.contactForms += r.body + ("ticket" to ticket)
            // The answer's message comes as the envelope's message (type "1": success with a toast), which the form shows and closes on.
            ShopServer.ok(null, message("Thank you, your request $ticket has been received.", "Contact", "1"))
        }
        server.post("user/v1/deliveryAreas") { r ->
            val list = if (r.session.userId == null) emptyList() else shop.addresses[r.session.owner] ?: emptyList()
            obj("addressList" to list.map { v.address(it) })
        }
    }

    /** A campaign's link: a bank's campaign opens the app's campaign detail (store/campaignDetail/id, fetched through
     *  bottom/v1/bankCampaign); any other the app's web page (store/apiUrl/page, the page's slashes as backslashes). */
    fun campaignLink(r: Req, c: Map<String, Any?>) = if (c["bank"] != null) "app://${r.storeId}/campaignDetail/${c["id"]}"
        else "app://${r.storeId}/apiUrl/" + "${r.server.baseUrl}campaign/page?id=${c["id"]}".replace("/", "\\")

    /** What an exchange's products are exchanged for (each one's changeProductId: the product and its size), or nothing. */
    fun exchangedFor(shop: Shop, r: Req): String = Shop.list(r.body["productList"]).mapNotNull { it["changeProductId"]?.toString() }
        .map { c -> shop.product(c).let { p -> "${p["name"]} ${shop.variant(p, c)["value"] ?: ""}".trim() } }.takeIf { it.isNotEmpty() }?.joinToString(", ", " For: ", ".").orEmpty()

    fun restock(shop: Shop, line: Map<String, Any?>) {
        val p = shop.product(line["code"].toString())
        val v = shop.variant(p, line["code"].toString()) as MutableMap<String, Any?>
        val target = if (v.containsKey("stock")) v else p as MutableMap<String, Any?>
        target["stock"] = ((target["stock"] as? Double) ?: 0.0) + (line["quantity"] as Int)
    }

    /** OrderDetailEntity of bottom/v1/orderDetail. */
    fun orderDetail(shop: Shop, v: Views, o: Order, baseUrl: String): Obj {
        val user = shop.users.values.firstOrNull { it.id == o.owner }
        val texts = obj("descriptionText" to "", "falseToastMessage" to "Not possible for this order.", "questionTitleText" to "", "warnBubbleText" to "")
        return obj("orderCode" to o.code, "storeId" to o.storeId, "orderDate" to o.date, "totalItems" to o.lines.sumOf { it["quantity"] as Int }.toString(),
            "orderEditable" to (o.status == "CREATED"), "orderExtendable" to (o.status == "CREATED"), "reOrderable" to true, "addressEditable" to (o.status == "CREATED"), "timeSlotEditable" to false,
            "customer" to obj("fullName" to user?.let { "${it.firstName} ${it.lastName}" }, "email" to user?.email, "phone" to user?.phone),
            "totalPrice" to v.money(o.total), "price" to v.price(o.total), "orderNote" to null,
            "payment" to listOf(obj("title" to "Payment", "desc" to v.paymentName(o))),
            "orderSummary" to listOf(obj("title" to "Discount", "desc" to v.money(o.discount)), obj("title" to "Total", "desc" to v.money(o.total))),
            "shippingAddress" to o.shippingAddress?.let { obj("id" to it["id"], "address" to it["line"], "firstName" to it["firstName"], "lastName" to it["lastName"], "phone" to it["phone"]) },
            // The shop keeps one address an order: it is billed where it is delivered.
            "billingAddress" to o.shippingAddress?.let { obj("id" to it["id"], "address" to it["line"], "firstName" to it["firstName"], "lastName" to it["lastName"], "phone" to it["phone"]) },
            "timeSlot" to o.timeSlot?.let { obj("timeSlotDate" to it.substringBefore('/'), "timeSlotTime" to it.substringAfter('/')) },
            "actionMessages" to obj("ekYap" to texts + obj("questionTitleText" to "Add your cart's products to ${o.code}?"), "guncelle" to texts + obj("questionTitleText" to "Cancel ${o.code} and add its products to your cart?"), "tekrarAl" to texts + obj("questionTitleText" to "Add the products of ${o.code} to your cart?")),
            "consignments" to listOf(obj("consignmentCode" to o.code + "-1", "orderCode" to o.code, "cancellable" to (o.status == "CREATED"),
                "returnable" to (o.status == "CREATED"), "replaceable" to (o.status == "CREATED"), "trackingAvailable" to true, "deliveryInfo" to o.statusText,
                "invoiceUrl" to if (o.status == "PAYMENT_PENDING") null else "${baseUrl}invoice?orderId=${o.code}",
                "products" to o.lines.map { l ->
                    val p = shop.product(l["code"].toString())
                    val pos = Shop.list(shop.catalogue["pointsOfService"]).firstOrNull { it["code"] == o.pickUpStore }
                    obj("productCode" to l["code"], "deliveryMode" to if (pos != null) "pickup" else (o.deliveryMode ?: "standard"),
                        "ohPickUpPoint" to pos?.let { obj("pickUpPoint" to it["name"], "pickUpAddress" to it["address"], "pickUpPhone" to it["phone"]) }, "productId" to p["id"], "name" to p["name"], "img" to Shop.strings(p["images"]).firstOrNull(),
                        "quantity" to l["quantity"].toString(), "price" to v.price(l["total"] as Double), "brandName" to p["brand"], "color" to p["color"],
                        "size" to shop.variant(p, l["code"].toString())["value"], "status" to o.statusText, "statusCode" to o.status,
                        "weightOfMeasure" to "1", "displayUom" to "piece", "alternativeRequested" to false, "storeId" to o.storeId,
                        "embroideryInfo" to Legacy.embroideryInfo(shop, v, p, (l["extras"] as? Map<String, Any?>).orEmpty()))
                })))
    }
}
