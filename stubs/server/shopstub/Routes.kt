/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): the paths of the app's
 * Retrofit interfaces and what each answers. Paths are relative to the v2 base URL's root.
 */
package shopstub

import shopstub.ShopServer.Companion.html
import shopstub.ShopServer.Companion.message
import shopstub.ShopServer.Companion.ok
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

object Routes {

    fun install(server: ShopServer) {
        val shop = server.shop
        val v = Views(shop)
        val done = { text: String -> message(text, "Done", "SUCCESS") }
        fun cartOf(r: Req) = shop.cart(r.session, r.s("cartId"), r.storeId)

        // ---- home (HomeApiService) ----
        server.post("v6/pages") { r ->
            // Pages count from 1, as the home asks for them (page 1 reloads the top).
            val page = maxOf(1, r.i("page") ?: 1)
            val widgets = homeWidgets(shop, r.storeId)
            val size = 6
            val pages = maxOf(1, (widgets.size + size - 1) / size)
            obj("widgets" to widgets.withIndex().drop((page - 1) * size).take(size).map { (i, w) -> v.widget(w, i, r.storeId) },
                "pagination" to v.pagination(page, pages))
        }
        server.post("v2/widget") { r ->
            val ids = r.s("contentIds")
            if (ids != null && ids.startsWith("rec-")) return@post obj("contentIds" to ids, "products" to v.recommendedFor(ids.removePrefix("rec-"), r.storeId))
            val w = homeWidgets(shop, r.storeId).withIndex().firstOrNull { (i, w) -> (w["contentIds"] ?: "w$i") == ids }
                ?: throw Fail(388, "Widget $ids not found.")
            val built = v.widget(w.value, w.index, r.storeId)
            obj("contentIds" to ids, "banners" to built["banners"], "products" to built["products"], "showcaseProducts" to built["showcaseProductTags"])
        }
        server.post("v1/expressOrders") { r ->
            val mine = shop.orders.filter { it.owner == r.session.owner && it.storeId == r.storeId }.takeLast(3)
            obj("pagination" to v.pagination(0, 1), "orders" to mine.map { o ->
                obj("code" to o.code, "status" to o.status, "statusDisplay" to o.statusText, "store" to o.storeId,
                    "orderEntryCount" to o.lines.size, "expressDelivery" to (o.deliveryMode == "express"))
            })
        }

        // ---- categories, brands, listing (CategoriesAndBrandsApiService, ListingApiService) ----
        server.post("bottom/v4/category") { r ->
            // Links in the app's store form (scheme://storeId/productList/category/id). A category
            // with subcategories has no link of its own: a tap opens its next layer.
            val productList = { id: Any? -> "app://${r.storeId}/productList/category/$id" }
            obj("L1" to shop.categories().filter { c -> shop.productsIn(r.storeId).any { it["category"].toString() in shop.categoryTree(c["id"].toString()) } }.map { c ->
                obj("id" to c["id"], "cat" to c["id"], "name" to c["name"], "img" to c["image"], "sectionType" to "CATEGORY",
                    "deepLink" to (if (Shop.list(c["children"]).isEmpty()) productList(c["id"]) else null), "metaTitle" to c["name"],
                    "L2" to Shop.list(c["children"]).map { c2 ->
                        obj("id" to c2["id"], "cat" to c2["id"], "name" to c2["name"], "URL" to productList(c2["id"]),
                            "L3" to Shop.list(c2["children"]).map { c3 -> obj("id" to c3["id"], "cat" to c3["id"], "name" to c3["name"], "URL" to productList(c3["id"])) })
                    })
            })
        }
        server.post("bottom/v3/brands") { r ->
            val names = shop.productsIn(r.storeId).map { it["brand"].toString() }.toSortedSet()
            val brands = Shop.list(shop.catalogue["brands"]).filter { it["name"] in names }
            obj("brands" to brands.map { obj("name" to it["name"], "value" to it["value"]) },
                // A top brand carries no link of its own: the app opens its listing by its value (manufacturer).
                "topBrands" to brands.filter { it["top"] == true }.map { obj("name" to it["name"], "value" to it["value"], "imageUrl" to it["image"]) })
        }
        server.post("v4/plp") { r -> listing(shop, v, r) }

        // ---- product detail (ProductApiService, ProductReviewApiService, EmbroideryApiService) ----
        server.post("pdp/v4/productInfo") { r ->
            val p = shop.product(r.s("productId"))
            if (!shop.inStore(p, r.storeId)) throw Fail(388, "${p["name"]} is not sold in this store.", "Product not found")
            v.productDetail(p, r.s("productId"), r.storeId, server.baseUrl)
        }
        server.post("pdp/v1/getReviews") { r ->
            val p = shop.product(r.s("productId"))
            val all = Shop.list(p["reviews"])
            val rate = r.i("rate")?.takeIf { it > 0 }
            val chosen = all.filter { rate == null || (it["rate"] as Double).toInt() == rate }
            val page = maxOf(1, r.i("page") ?: 1)
            obj("pagination" to v.pagination(page, maxOf(1, (chosen.size + 9) / 10)),
                "reviewsList" to chosen.drop((page - 1) * 10).take(10).mapIndexed { i, x -> obj("id" to "${p["id"]}-r${(page - 1) * 10 + i}", "name" to x["name"], "title" to x["title"], "comment" to x["comment"], "rate" to (x["rate"] as Double).toInt(), "date" to x["date"]) },
                "filterList" to (5 downTo 1).map { n -> obj("rate" to n, "numberOfComment" to all.count { (it["rate"] as Double).toInt() == n }) },
                "rate" to rate)
        }
        // The store's pickup terms from the catalogue: the days until an order is ready and the days it waits.
        server.get("pdp/v1/pickupInfoFromStore") { r ->
            val pickup = shop.store(r.storeId)["pickup"] as? Map<*, *> ?: shop.store(Shop.DEFAULT_STORE)["pickup"] as Map<*, *>
            obj("estimatedDeliveryDateText" to "Ready for pickup in ${(pickup["readyInDays"] as Double).toInt()} days",
                "infoTexts" to pickup["infoTexts"], "warningText" to "Orders wait ${(pickup["keepDays"] as Double).toInt()} days.")
        }
        server.post("pdp/v2/installmentOptions") { r ->
            val p = shop.product(r.s("productId"))
            val total = shop.unitPrice(p, r.s("productId"))
            Shop.list(shop.catalogue["banks"]).map { b ->
                obj("bankName" to b["name"], "imageUrl" to b["image"], "installments" to Shop.strings(b["installments"]).map { it.toDouble().toInt() }.map { n ->
                    obj("count" to n.toString(), "monthlyPayment" to v.money(total / n), "totalPayment" to v.money(total))
                })
            }
        }
        server.post("pdp/v1/deliveryOrReturnConditions") { r -> shop.product(r.s("productId")); obj("deliveryOrReturnConditions" to shop.catalogue["deliveryConditions"]) }
        server.post("pdp/v1/notifyOutOfStock") { r ->
            val p = shop.product(r.s("productId"))
            shop.notifyRequests += r.session.owner to p["id"].toString()
            message("We will let you know when ${p["name"]} is back in stock.", "Notify me", "SUCCESS")
        }
        server.get("pdp/v1/reviewPublishCriteria") { obj("reviewPublishCriteria" to "Reviews are published after a check. Be polite and write about the product.") }
        server.route("POST", "pdp/v1/postReviews") { r ->
            val p = shop.product(r.s("productId")) as MutableMap<String, Any?>
            val rate = r.i("rate") ?: 0
            if (rate !in 1..5) throw Fail(388, "Please choose a rating from 1 to 5.")
            if ((r.s("comment") ?: "").isBlank()) throw Fail(388, "Please write a comment.")
            p["reviews"] = Shop.list(p["reviews"]) + mapOf("name" to r.s("name"), "title" to r.s("title"), "comment" to r.s("comment"), "rate" to rate.toDouble(), "date" to LocalDate.now().toString())
            ShopServer.ok(null, message("Thank you, your review has been received.", "Review", "SUCCESS"))
        }
        server.post("pdp/v1/embroidery") { r ->
            val p = shop.product(r.s("productId"))
            if (p["embroidery"] != true) throw Fail(388, "This product can't be embroidered.")
            shop.catalogue["embroidery"]
        }
        // The renderer's stand-in: a PNG (Base64) of a stitch bar in the chosen colour, one step wide a letter.
        server.post("pdp/v1/embroideryRender") { r ->
            shop.product(r.s("productId"))
            val e = shop.catalogue["embroidery"] as Map<String, Any?>
            val hex = Shop.list(e["embroideryColors"]).firstOrNull { it["code"] == r.s("colorCode") }?.get("hexCode") ?: throw Fail(388, "Please choose a colour.")
            val text = r.s("text") ?: ""
            val image = java.awt.image.BufferedImage(40 + 20 * text.length, 60, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, if (x in 20 until image.width - 20 && y in 20 until 40) hex.toString().toInt(16) else 0xFFFFFF)
            val out = java.io.ByteArrayOutputStream()
            javax.imageio.ImageIO.write(image, "png", out)
            java.util.Base64.getEncoder().encodeToString(out.toByteArray())
        }

        // ---- pickup points (both PickupApiService) ----
        // The points of service of the stores holding the product (as the legacy sheet's posInfoForStore), available
        // while the size asked for (or, for a product's code, any of its sizes) is in stock.
        server.post("pdp/v1/posForStore") { r ->
            val code = r.s("productId")
            val p = shop.product(code)
            val sizes = shop.variants(p)
            val inStock = if (sizes.isEmpty() || sizes.any { it["code"] == code }) shop.stock(p, code) > 0
                else sizes.any { shop.stock(p, it["code"]?.toString()) > 0 }
            val onlyStock = r.b("stock") == true
            Shop.list(shop.catalogue["pointsOfService"]).filter { pos -> shop.inStore(p, pos["store"].toString()) }.map { pos ->
                val available = inStock
                obj("posCode" to pos["code"], "displayName" to pos["name"], "storeName" to pos["name"], "address" to pos["address"],
                    "cityCode" to pos["cityCode"], "cityName" to pos["cityName"], "phone" to pos["phone"], "store" to pos["store"],
                    "latitude" to pos["latitude"], "longitude" to pos["longitude"], "availableInStore" to available)
            }.filter { !onlyStock || it["availableInStore"] == true }
        }
        server.post("common/v1/posForMarket") { r ->
            val district = r.s("districtCode")
            obj("storeLists" to Shop.list(shop.catalogue["pointsOfService"]).filter { it["district"] == district || it["cityCode"] == district || district.isNullOrEmpty() }.map { pos ->
                obj("posCode" to pos["code"], "displayName" to pos["name"], "storeName" to pos["name"], "address" to pos["address"],
                    "cityCode" to pos["cityCode"], "cityName" to pos["cityName"], "phone" to pos["phone"], "store" to pos["store"],
                    "latitude" to pos["latitude"], "longitude" to pos["longitude"], "availableInStore" to true,
                    "plusStore" to obj("store" to pos["store"], "expressDelivery" to true))
            })
        }

        // ---- search (SearchApiService) ----
        server.post("search/v2/suggestion") { r ->
            val term = r.s("searchTerm") ?: ""
            val found = shop.search(term, r.storeId)
            val cats = shop.categories().flatMap { listOf(it) + Shop.list(it["children"]) }.filter { it["name"].toString().contains(term, true) }
            // Links in the app's store form, each opening its listing (a brand's by its name, the manufacturer filter).
            obj("suggestions" to cats.map { obj("name" to it["name"], "deeplink" to "app://${r.storeId}/productList/category/${it["id"]}", "suggestionTypeText" to "Category") } +
                found.map { it["brand"].toString() }.distinct().map { obj("name" to it, "deeplink" to "app://${r.storeId}/productList/brand/$it", "suggestionTypeText" to "Brand") },
                "suggestionProducts" to found.take(5).map { v.card(it) })
        }
        server.post("search/v2/barcode") { r ->
            val code = r.s("barcode")
            // An unknown barcode answers without ids (the app then tries a 12-digit one with a leading 0).
            val p = shop.products.values.firstOrNull { it["barcode"] == code && shop.inStore(it, r.storeId) }
            obj("pId" to p?.get("id"), "iId" to p?.let { shop.variant(it, null)["code"] ?: it["id"] })
        }
        server.post("search/v1/topSearches") { r ->
            val terms = Shop.strings(shop.catalogue["topSearches"])
            // Two groups, as the app draws them: a row of the terms, then a row of their products.
            listOf(obj("title" to "Popular searches", "items" to terms.map { obj("name" to it, "deepLink" to "app://${r.storeId}/productList/search/$it") } +
                    Shop.list(shop.catalogue["topSearchPages"]).map { obj("name" to it["name"], "url" to it["url"]) }),
                obj("title" to "Popular products", "products" to terms.flatMap { shop.search(it, r.storeId) }.distinct().take(6).map { v.card(it) }))
        }
        server.post("search/v1/previouslyViewedProductsByIds") { r ->
            (r.s("productIds") ?: "").split(',').map { it.trim() }.mapNotNull { shop.products[it] }.filter { shop.inStore(it, r.storeId) }.map { v.card(it) }
        }

        // ---- locations, stores, delivery preference ----
        // An id that is none of the stores' (the market entrance's picker asks for the markets as a whole,
        // "market-gecit-store") gets only the places a market delivers to.
        server.post("common/v1/locations") { r ->
            val markets = shop.stores.none { it["id"] == r.storeId }
            obj("locations" to locations(shop, v, r.s("parentCode")).filter { !markets || hasMarket(shop, it["code"]) })
        }
        server.post("common/v1/geoLocations") { r ->
            val (city, town, district) = findByNames(shop, r.s("cityName"), r.s("townName"), r.s("districtName1") ?: r.s("districtName2"))
            val c = v.location(city, "CITY"); val t = town?.let { v.location(it, "TOWN") }; val d = district?.let { v.location(it, "DISTRICT") }
            LinkedHashMap(d ?: t ?: c).also { it["city"] = c; it["town"] = t; it["district"] = d; it["store"] = district?.get("store") }
        }
        server.get("common/v1/marketInfo") { r ->
            val code = r.query["districtCode"]
            val (city, town, district) = findByCode(shop, code) ?: throw Fail(388, "Unknown district $code.")
            val loc = v.location(district, "DISTRICT", mapOf("city" to v.location(city, "CITY"), "town" to v.location(town, "TOWN")))
            obj("location" to loc, "isPickupActive" to (district["store"] != null))
        }
        server.post("bottom/v2/userAllAddressForMarket") { r ->
            val list = if (r.session.userId == null) emptyList() else shop.addresses[r.session.owner] ?: emptyList()
            obj("addressList" to list.map { v.address(it) },
                "infoTexts" to listOf(obj("text" to if (r.b("isPickUp") == true) "Choose a market to pick up from." else "Choose the address we deliver to.")))
        }
        server.post("shoppingCart/v1/setDeliveryMode") { r ->
            val cart = cartOf(r)
            cart.deliveryMode = r.s("deliveryModeId"); cart.pickUpStore = r.s("pickUpStore")
            done("Delivery mode set.")
        }

        // ---- user (UserApiService, UserVerificationApiService, AuthenticationApiService) ----
        server.post("bottom/v1/personalInfo") { r -> shop.userInfo(shop.user(r.session)) }
        server.post("user/v2/otp") { r ->
            val phone = r.s("phoneNumber") ?: shop.users[(r.s("email") ?: "").lowercase()]?.phone
                ?: throw Fail(388, "Please enter a phone number.")
            shop.sendOtp(phone, r.s("eventType"))
            obj("message" to "We sent a code to $phone.", "phone" to phone, "eventType" to r.s("eventType"))
        }
        server.post("user/v1/validateOtp") { r ->
            val okCode = shop.checkOtp(r.s("phoneNumber"), r.s("otp"))
            if (okCode) r.session.userId?.let { id -> shop.users.values.firstOrNull { it.id == id }?.phoneValidated = true }
            obj("message" to if (okCode) "Your phone number is verified." else "The code is wrong.", "verifyStatus" to okCode, "eventType" to r.s("eventType"))
        }
        server.get("common/v1/checkSocialLogin") {
            obj("platforms" to listOf("google", "facebook").map { obj("platformName" to it, "isAndroidEnabled" to true, "isIOSEnabled" to true) })
        }
        server.post("v2/customurl") { r ->
            val url = r.s("url") ?: ""
            val id = Regex("/p/([A-Za-z0-9-]+)").find(url)?.groupValues?.get(1)
            // A category page's link in the app's form, the store's listing of that category, as the banners' are.
            val cat = Regex("/c/([A-Za-z0-9-]+)").find(url)?.groupValues?.get(1)
            obj("active" to (id != null || cat != null), "actUrl" to (id?.let { v.deeplink("product", it) } ?: cat?.let { "app://${r.storeId}/productList/category/$it" }))
        }

        // ---- cart (CartOperationsApiService) ----
        server.post("shoppingCart/v1/cartId") { r -> obj("cartId" to shop.cartFor(r.session.owner, r.storeId).id) }
        server.post("shoppingCart/v1/currentPreviewCart") { r -> v.cartPreview(cartOf(r)) }
        server.post("shoppingCart/v3/addItem") { r ->
            val cart = cartOf(r)
            for (item in Shop.list(r.body["iLst"])) {
                val extras = item.filterKeys { it.startsWith("embroidery") }.filterValues { it != null }
                shop.addItem(cart, item["iId"].toString(), (item["qty"] as Double).toInt(), (item["entryNumber"] as? Double)?.toInt(), extras)
            }
            // A store chosen to pick up at (the store pickup page's add to cart) becomes the cart's pick-up point.
            r.s("pickUpStore")?.takeIf { it.isNotEmpty() }?.let { cart.pickUpStore = it }
            v.cartPreview(cart)
        }
        server.route("DELETE", "shoppingCart/v2/deleteItem") { r ->
            val cart = cartOf(r)
            val n = r.i("entryNumber") ?: r.i("entryId")
            if (!cart.entries.removeIf { it.entryNumber == n }) throw Fail(388, "The cart has no entry $n.")
            ok(v.cartPreview(cart))
        }
        server.route("DELETE", "shoppingCart/v1/deleteExclude") { r ->
            val cart = cartOf(r)
            cart.entries.removeIf { it.excluded }
            ok(done("Items not selected were removed."))
        }
        for ((path, include, all) in listOf(Triple("excludeAllEntries", false, true), Triple("excludeCartEntry", false, false),
                Triple("includeAllEntries", true, true), Triple("includeCartEntry", true, false))) {
            server.post("shoppingCart/v1/$path") { r ->
                val cart = cartOf(r)
                val n = r.i("entryNumber") ?: r.i("entryId")
                cart.entries.filter { all || it.entryNumber == n }.forEach { it.excluded = !include }
                done(if (include) "Selected." else "Not selected.")
            }
        }
        server.post("shoppingCart/v1/mergeCarts") { r ->
            val target = cartOf(r)
            val old = shop.carts.values.firstOrNull { it.guid == r.s("oldGuid") && it !== target }
            if (old != null) shop.mergeInto(old, target)
            v.cartPreview(target)
        }
        server.post("shoppingCart/v2/validateCart") { r ->
            val cart = cartOf(r)
            cart.orderNote = r.s("orderNote") ?: cart.orderNote
            val selected = cart.entries.filter { !it.excluded }
            if (r.b("initCheckOut") == true && selected.isEmpty()) throw Fail(388, "Your cart is empty.", "Empty cart")
            val short = selected.filter { shop.stock(shop.product(it.code), it.code) < it.quantity }
            obj("header" to if (short.isEmpty()) null else "Some products are short of stock",
                "infoTexts" to short.map { "Only ${shop.stock(shop.product(it.code), it.code)} left" },
                "prdLst" to short.map { e -> val p = shop.product(e.code)
                    obj("name" to p["name"], "img" to Shop.strings(p["images"]).firstOrNull(), "stock" to shop.stock(p, e.code).toString(), "customerAddedStock" to e.quantity.toString()) })
        }
        server.post("shoppingCart/v1/kasaOnu") { r ->
            val cat = r.s("categoryCode") ?: ""
            // The app counts pages from 1.
            val page = ((r.i("currentPage") ?: 1) - 1).coerceAtLeast(0)
            val inCart = cartOf(r).entries.map { shop.product(it.code)["id"] }.toSet()
            val offers = shop.productsIn(r.storeId).filter { it["checkoutAisle"] == true && it["id"] !in inCart && (cat.isEmpty() || it["category"] in shop.categoryTree(cat)) }
            obj("title" to "Before you pay", "productCount" to offers.size, "products" to listOf(obj("code" to cat, "name" to "Last-minute picks",
                "pagination" to v.pagination(page, maxOf(1, (offers.size + 9) / 10)), "productLists" to offers.drop(page * 10).take(10).map { v.card(it) })))
        }

        // ---- checkout (CheckoutApiService, CheckoutPaymentApiService, PaymentMobileApiService, MasterPass) ----
        server.post("payment/v2/timeSlots") { r ->
            val cart = cartOf(r)
            val days = (1..3).map { LocalDate.now().plusDays(it.toLong()) }
            obj("dateOfSlots" to days.map { d ->
                obj("dateOfSlots" to d.toString(), "dayOfWeek" to d.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    // The chosen slot's date is selected; with none chosen yet, the first date.
                    "shortFormattedDate" to "${d.dayOfMonth}.${d.monthValue}", "isSelected" to (cart.timeSlot?.startsWith(d.toString()) ?: (d == days[0])),
                    "timeSlots" to listOf("09:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00").map { t ->
                        val code = "$d/$t"
                        obj("code" to code, "timeSlotTime" to t, "available" to true, "status" to "AVAILABLE", "isSelected" to (cart.timeSlot == code))
                    })
            }, "firstAvailableTimeSlot" to obj("dayOfWeek" to days[0].dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "startTime" to "09:00", "endTime" to "12:00", "available" to true),
                "expressDeliveryStatus" to if (r.storeId.startsWith("market")) "ACTIVE" else "PASSIVE",
                "expressDeliveryCode" to "express", "expressDeliveryFee" to "19.90", "expressDeliveryFeeFormattedValue" to v.money(19.90),
                "expressDeliveryMinutes" to "60", "expressDeliveryMessage" to "Delivered within an hour")
        }
        server.post("bottom/v1/setTimeSlot") { r ->
            val cart = cartOf(r)
            // Express replaces a scheduled slot; a scheduled slot is held as the chosen one.
            if (r.s("mode") == "EXPRESS") { cart.deliveryMode = "express"; cart.timeSlot = null } else cart.timeSlot = r.s("timeSlotId")
            done("Delivery time set.")
        }
        server.post("payment/v1/option") { r ->
            val cart = cartOf(r)
            val code = r.s("code") ?: "creditcard"
            if (Shop.list(shop.catalogue["paymentOptions"]).none { it["code"].toString().equals(code, true) }) throw Fail(388, "Unknown payment option $code.")
            cart.paymentCode = code
            obj("headerText" to "Payment", "price" to v.price(shop.total(cart)), "summaryList" to v.summaryList(cart), "isOtpEnable" to false,
                "desc" to listOf(obj("text" to "Secure payment", "desc" to "Card payments go through 3-D Secure.")),
                "descList" to obj("giftCardInfoTxt" to "Use a gift card.", "refundChequeInfoTxt" to "Use your refund balance."),
                "paymentOptions" to Shop.list(shop.catalogue["paymentOptions"]).map { o ->
                    obj("code" to o["code"], "bankName" to o["bankName"], "iban" to o["iban"], "only3d" to (o["code"] == "creditcard"),
                        "isSelected" to (o["code"] == code), "optionTextDetails" to obj("title" to o["title"], "optionTexts" to Shop.strings(o["texts"])))
                },
                "masterpassLinks" to obj("aboutMasterpass" to server.baseUrl + "info/wallet", "termsAndConditions" to server.baseUrl + "info/terms"))
        }
        server.post("v1/cancelRefundGiftCard") { r ->
            val cart = cartOf(r)
            when (r.s("eventType")?.uppercase()) { "GIFT_CARD", "GIFTCARD" -> cart.giftCardAmount = 0.0; "REFUND", "CHEQUE" -> cart.refundAmount = 0.0
                else -> { cart.giftCardAmount = 0.0; cart.refundAmount = 0.0 } }
            obj("summaryList" to v.summaryList(cart), "totalPrice" to v.price(shop.total(cart)))
        }
        val cardInfo = { r: Req ->
            val cart = cartOf(r)
            val number = (r.s("cardNumber") ?: "").filter { it.isDigit() }
            if (number.length < 6) throw Fail(388, "Please enter the first 6 digits of the card.")
            val bank = Shop.list(shop.catalogue["banks"]).firstOrNull { b -> Shop.strings(b["bins"]).any { number.startsWith(it) } }
            val total = shop.total(cart) - (r.s("rewardPoints")?.toDoubleOrNull() ?: 0.0)
            obj("bankName" to (bank?.get("name") ?: "Other bank"), "bankShortName" to bank?.get("short"), "cardType" to if (number.startsWith("4")) "VISA" else "MASTERCARD",
                "enableRewardPoints" to (bank != null), "enableRewardPointsViaMasterpass" to false, "totalPrice" to v.price(total),
                "installmentList" to (listOf(1) + (bank?.let { Shop.strings(it["installments"]).map { n -> n.toDouble().toInt() } } ?: emptyList())).distinct().map { n ->
                    obj("count" to n, "monthlyPrice" to v.price(total / n), "totalPrice" to v.price(total))
                }, "ga4Params" to obj("paymentType" to "creditcard", "paymentAmount" to total))
        }
        server.post("v1/cardInfo", cardInfo)
        server.post("v1/reCalculateInstallments", cardInfo)
        server.post("v2/rewardPoints") { r ->
            val cart = cartOf(r)
            val points = 25.0
            obj("enableFullUsage" to (points >= shop.total(cart)), "totalPrice" to v.price(points), "useablePrice" to v.price(minOf(points, shop.total(cart))))
        }
        server.post("payment/v1/initPurchase") { r ->
            val cart = cartOf(r)
            obj("token" to "mp-" + cart.id, "amount" to String.format(Locale.ROOT, "%.2f", shop.total(cart)), "orderNo" to shop.nextId("MP"),
                "referenceNo" to shop.nextId("REF"), "installmentCount" to (r.i("installmentCount") ?: 1))
        }
        server.post("v2/placeOrder") { r ->
            val cart = cartOf(r)
            val method = r.s("paymentMethod") ?: r.s("code") ?: cart.paymentCode
            val card = method == null || method.equals("creditcard", true)
            val order = shop.placeOrder(cart, method, pending = card)
            v.paymentOrder(order, if (card) Legacy.bankForm(server, order.code) else null)
        }
        server.post("v2/threedOrderSummary") { r ->
            val o = shop.order(r.session, r.s("orderId"))
            if (o.status == "PAYMENT_PENDING") throw Fail(388, "The payment of ${o.code} is not confirmed.", "Payment")
            v.paymentOrder(o, null)
        }
        // The operator's payment of a mobile payment order (the subscription): the order is paid.
        server.post("v1/finalize") { r ->
            val o = shop.order(r.session, r.s("subscriptionId"))
            if (o.paymentCode != "mobilepayment") throw Fail(388, "The order ${o.code} is not paid by mobile payment.", "Payment")
            if (o.status == "PAYMENT_PENDING") shop.complete(o)
            obj("orderId" to o.code)
        }
        server.post("payment/v1/checkAccount") { r -> obj("msisdn" to r.s("msisdn"), "type" to "NOT_LINKED", "referenceNo" to shop.nextId("REF"), "userId" to r.session.owner) }
        server.post("payment/v1/checkMasterpassStatus") { false }
        server.post("payment/v1/unlinkUser") { done("The wallet is not linked.") }

        // 3-D Secure: a plain bank page whose form posts back here; the result page carries
        // success/orderId in its URL and the hidden JSON that the app's bridge reads.
        server.route("GET", "3ds/pareq") { r ->
            val id = r.query["orderId"] ?: ""
            html("<html><head><title>3-D Secure</title></head><body><h3>Bank verification</h3><p>Order $id</p>" +
                "<form method='post' action='/rest/v2/threeDResult?orderId=$id&success=true'><button id='confirm' type='submit'>Confirm</button></form>" +
                "<form method='post' action='/rest/v2/threeDResult?orderId=$id&success=false'><button id='cancel' type='submit'>Cancel</button></form></body></html>")
        }
        val threeDResult = { r: Req ->
            val id = r.query["orderId"] ?: ""
            val o = shop.orders.firstOrNull { it.code == id }
            val success = r.query["success"] == "true" && o != null
            if (o != null && o.status == "PAYMENT_PENDING") { if (success) shop.complete(o) else { o.status = "CANCELLED"; o.statusText = "Payment cancelled" } }
            val data = if (success) Json.write(obj("orderConfirmation" to true, "order" to obj("code" to id)))
                else Json.write(obj("orderConfirmation" to false, "message" to "Payment was not confirmed"))
            html("<html><body><p>${if (success) "Payment confirmed" else "Payment failed"}</p><hidden value=\"${data.replace("\"", "&quot;")}\"></hidden></body></html>")
        }
        server.route("POST", "rest/v2/threeDResult", threeDResult)
        server.route("GET", "rest/v2/threeDResult", threeDResult)

        // ---- saved cards (SavedCardsApiService) ----
        server.get("v1/getAllCards") { r ->
            obj("result" to "success", "closed" to false, "cardList" to (shop.savedCards[r.session.owner] ?: emptyList<Obj>()),
                "lidioPassContentList" to obj("lidioPassTxt1" to "Save this card for later?", "lidioPassTxt5" to "Cards are kept by the payment provider."))
        }
        server.post("v1/deleteCard") { r ->
            val list = shop.savedCards[r.session.owner] ?: mutableListOf()
            if (!list.removeIf { it["cardToken"] == r.s("cardToken") }) throw Fail(388, "No such card.")
            // The reply's data: the deleted card's token.
            mapOf("cardToken" to r.s("cardToken"))
        }

        // ---- Masterpass (MasterPassApiService): whether the store offers it, and the signed-in user's wallet session ----
        server.post("payment/v1/checkMasterpassStatus") { r -> r.s("storeId") in shop.masterpassStores }
        server.post("payment/v1/checkAccount") { r ->
            if (r.session.guest) throw Fail(401, "Sign in first.")
            if (r.s("storeId") !in shop.masterpassStores) throw Fail(400, "This store does not offer Masterpass.")
            obj("clientId" to "shop-" + r.s("storeId"), "msisdn" to r.s("msisdn"), "referenceNo" to shop.nextId("MPR"),
                "requestUrl" to server.baseUrl + "masterpass/", "sendSms" to "N", "sendSmsLanguage" to "eng",
                "token" to shop.nextId("MPT"), "type" to "checkAccount", "userId" to r.session.owner)
        }

        // ---- orders (OrdersApiService, ChangeAndReturnOrderApiService) ----
        server.post("v2/orders") { r ->
            // The app counts pages from 1.
            val page = ((r.i("currentPage") ?: 1) - 1).coerceAtLeast(0)
            val q = r.s("filterQuery") ?: ""
            val status = r.s("status")
            val mine = shop.orders.filter { it.owner == r.session.owner && (r.storeId.isEmpty() || it.storeId == r.storeId) }
                .filter { (status.isNullOrEmpty() || it.status == status) && (q.isEmpty() || it.code.contains(q, true) || it.lines.any { l -> shop.product(l["code"].toString())["name"].toString().contains(q, true) }) }
                .reversed()
            obj("pagination" to v.pagination(page + 1, maxOf(1, (mine.size + 9) / 10)), "orders" to mine.drop(page * 10).take(10).map { v.orderItem(it) },
                "statutes" to listOf("CREATED" to "Received", "CANCELLED" to "Cancelled", "RETURN_REQUESTED" to "Return requested").map { obj("value" to it.first, "name" to it.second) })
        }
        for (path in listOf("v1/returnOrderForCorporateCustomer", "v1/changeOrderForCorporateCustomer")) {
            server.post(path) { r ->
                val code = Regex("\"(?:orderCode|orderId|code)\"\\s*:\\s*\"([^\"]+)\"").find(r.text)?.groupValues?.get(1)
                val o = shop.order(r.session, code)
                // The multipart's "file" part is the invoice: kept with the order, byte for byte.
                val boundary = r.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"').orEmpty()
                val part = String(r.raw, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { it.contains("name=\"file\"") }
                    ?: throw Fail(388, "No invoice came with the request.")
                o.invoiceName = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1)
                o.invoice = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                o.status = "RETURN_REQUESTED"; o.statusText = if (path.contains("change")) "Exchange requested" else "Return requested"
                obj("products" to emptyList<Any>(), "reasons" to emptyList<Any>(), "orderTexts" to listOf(obj("text" to "${o.statusText} for ${o.code}.", "type" to "INFO")))
            }
        }

        // ---- favourites (FavoriteApiService) ----
        server.post("bottom/v2/getFavoriteList") { r ->
            val l = defaultList(shop, r.session.owner)
            obj("id" to l["id"], "name" to l["name"], "count" to Shop.strings(l["products"]).size, "favoriteListProductIds" to Shop.strings(l["products"]).map { obj("id" to it) })
        }
        server.route("PUT", "pdp/v1/addToWishList") { r ->
            val p = shop.product(r.s("productId"))
            val l = list(shop, r.session.owner, r.s("listId"))
            if (p["id"].toString() !in Shop.strings(l["products"])) l["products"] = Shop.strings(l["products"]) + p["id"].toString()
            ok(null, message("${p["name"]} was added to ${l["name"]}.", "Favourites", "SUCCESS"))
        }
        server.route("DELETE", "pdp/v1/deleteItemFromFavoriteList") { r ->
            val p = shop.product(r.s("productId"))
            val l = list(shop, r.session.owner, r.s("listId"))
            l["products"] = Shop.strings(l["products"]) - p["id"].toString()
            ok(null, message("${p["name"]} was removed.", "Favourites", "SUCCESS"))
        }

        // ---- analytics events (WawlabsApiService posts to its base URL) ----
        server.route("POST", "") { Reply(200, obj("status" to "ok")) }

        Legacy.install(server, v)
    }

    fun homeWidgets(shop: Shop, storeId: String): List<Map<String, Any?>> {
        val home = shop.catalogue["home"] as Map<String, Any?>
        return Shop.list(home[storeId] ?: home[if (storeId.startsWith("market")) "market" else Shop.DEFAULT_STORE])
    }

    fun listing(shop: Shop, v: Views, r: Req): Obj {
        var items = if (!r.s("searchTerm").isNullOrBlank()) shop.search(r.s("searchTerm"), r.storeId) else shop.productsIn(r.storeId)
        val cat = r.s("categoryId")
        if (!cat.isNullOrEmpty()) items = items.filter { it["category"].toString() in shop.categoryTree(cat) }
        val all = items
        val brands = (r.s("manufacturer") ?: "").split(',').filter { it.isNotBlank() } +
            Shop.strings(r.body["filterList"]).filter { it.startsWith("brand:") }.map { it.removePrefix("brand:") }
        if (brands.isNotEmpty()) items = items.filter { p -> brands.any { it.equals(p["brand"].toString(), true) } }
        val colors = Shop.strings(r.body["filterList"]).filter { it.startsWith("color:") }.map { it.removePrefix("color:") }
        if (colors.isNotEmpty()) items = items.filter { p -> colors.any { it.equals(p["color"]?.toString(), true) } }
        val discounted = "discounted:true" in Shop.strings(r.body["filterList"])
        if (discounted) items = items.filter { it["oldPrice"] != null }
        r.s("minPrice")?.toDoubleOrNull()?.let { min -> items = items.filter { shop.unitPrice(it, null) >= min } }
        r.s("maxPrice")?.toDoubleOrNull()?.let { max -> items = items.filter { shop.unitPrice(it, null) <= max } }
        val order = r.s("orderBy") ?: "relevance"
        items = when (order) {
            "price-asc" -> items.sortedBy { shop.unitPrice(it, null) }
            "price-desc" -> items.sortedByDescending { shop.unitPrice(it, null) }
            "name" -> items.sortedBy { it["name"].toString() }
            "rating" -> items.sortedByDescending { v.rating(it)["average"] as Double }
            else -> items
        }
        // The app's listing pages count from 1 (its first request asks for page 1).
        val page = maxOf(1, r.i("pageNumber") ?: 1)
        // Products a page: 20, or -Dshopstub.pageSize=N for shorter pages.
        val size = (System.getProperty("shopstub.pageSize") ?: "20").toInt()
        val catName = shop.categories().flatMap { listOf(it) + Shop.list(it["children"]) }.firstOrNull { it["id"] == cat }?.get("name")
        fun facet(key: String, title: String, values: List<String?>, chosen: List<String>) = obj("filterKey" to key, "title" to title,
            "selectionType" to "multi", "isQuickFilter" to true, "selected" to chosen.isNotEmpty(), "count" to values.distinct().size,
            "items" to values.filterNotNull().groupingBy { it }.eachCount().map { (name, n) -> obj("value" to "$key:$name", "title" to name, "count" to n, "selected" to chosen.any { it.equals(name, true) }) })
        val brandName = Shop.list(shop.catalogue["brands"]).firstOrNull { b -> (r.s("manufacturer") ?: "").split(',').any { it.equals(b["value"].toString(), true) } }?.get("name")
        return obj("title" to (catName ?: r.s("searchTerm") ?: brandName ?: "Products"), "count" to items.size,
            "pagination" to v.pagination(page, maxOf(1, (items.size + size - 1) / size)),
            "metaCategory" to cat?.let { obj("code" to it, "name" to catName, "metaTitle" to catName) },
            "sorting" to listOf("relevance" to "Recommended", "price-asc" to "Lowest price", "price-desc" to "Highest price", "name" to "Name", "rating" to "Best rated")
                .map { obj("key" to it.first, "name" to it.second, "selected" to (it.first == order)) },
            "filters" to listOf(facet("brand", "Brand", all.map { it["brand"]?.toString() }, brands), facet("color", "Colour", all.map { it["color"]?.toString() }, colors),
                // A toggle: on, only the products sold below their old price.
                obj("filterKey" to "discounted", "title" to "Discounted", "selectionType" to "toggle", "isQuickFilter" to true, "selected" to discounted,
                    "count" to 1, "items" to listOf(obj("value" to "discounted:true", "title" to "Discounted", "count" to all.count { it["oldPrice"] != null }, "selected" to discounted)))),
            "products" to items.drop((page - 1) * size).take(size).map { v.card(it) })
    }

    fun locations(shop: Shop, v: Views, parent: String?): List<Obj> {
        val cities = Shop.list(shop.catalogue["locations"])
        if (parent.isNullOrEmpty() || parent == "tr") return cities.map { v.location(it, "CITY") } // the country code names its cities
        for (c in cities) {
            if (c["code"] == parent) return Shop.list(c["children"]).map { v.location(it, "TOWN") }
            for (t in Shop.list(c["children"])) if (t["code"] == parent) return Shop.list(t["children"]).map { v.location(it, "DISTRICT") }
        }
        return emptyList()
    }

    /** Whether a market delivers to the city, town or district [code], or to a place in it. */
    private fun hasMarket(shop: Shop, code: Any?): Boolean {
        fun any(l: Map<String, Any?>, inside: Boolean): Boolean =
            (inside || l["code"] == code) && l["store"] != null || Shop.list(l["children"]).any { any(it, inside || l["code"] == code) }
        return Shop.list(shop.catalogue["locations"]).any { any(it, false) }
    }

    fun findByCode(shop: Shop, code: String?): Triple<Map<String, Any?>, Map<String, Any?>, Map<String, Any?>>? {
        for (c in Shop.list(shop.catalogue["locations"])) for (t in Shop.list(c["children"])) for (d in Shop.list(t["children"]))
            if (d["code"] == code) return Triple(c, t, d)
        return null
    }

    fun findByNames(shop: Shop, city: String?, town: String?, district: String?): Triple<Map<String, Any?>, Map<String, Any?>?, Map<String, Any?>?> {
        val c = Shop.list(shop.catalogue["locations"]).firstOrNull { it["name"].toString().equals(city, true) } ?: throw Fail(388, "We don't deliver to $city yet.")
        val t = Shop.list(c["children"]).firstOrNull { it["name"].toString().equals(town, true) }
        val d = t?.let { Shop.list(it["children"]).firstOrNull { x -> x["name"].toString().equals(district, true) } ?: Shop.list(it["children"]).firstOrNull() }
        return Triple(c, t, d)
    }

    fun lists(shop: Shop, owner: String) = shop.favourites.getOrPut(owner) { mutableListOf(obj("id" to shop.nextId("L"), "name" to "My favourites", "products" to emptyList<String>())) }
    fun defaultList(shop: Shop, owner: String) = lists(shop, owner).first()
    fun list(shop: Shop, owner: String, id: String?) = lists(shop, owner).firstOrNull { it["id"] == id } ?: defaultList(shop, owner)
}
