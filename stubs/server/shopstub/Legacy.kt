/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): the paths of the legacy Api
 * interface (com.velvevex.repository.network.Api): tokens, accounts, addresses, the module-based
 * cart, checkout steps and payments. Answers use the JSON names of the legacy entities.
 */
package shopstub

import shopstub.ShopServer.Companion.message
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

object Legacy {
    fun install(server: ShopServer, v: Views) {
        val shop = server.shop
        fun caller(r: Req): Session? = runCatching { r.session }.getOrNull()
        fun cartOf(r: Req) = shop.cart(r.session, r.s("cartId"), r.storeId)
        val done = { text: String -> message(text, "Done", "SUCCESS") }
        // Refused in the body (code 400) with a message the app shows as a toast (type 2).
        val refused = { text: String, title: String -> Reply(200, ShopServer.envelope(400, null, message(text, title, "2"))) }

        // ---- tokens and accounts (token paths carry no Auth header) ----
        server.post("auth/v1/guest/token") { shop.guestLogin() }
        server.post("auth/v2/guest/token") { shop.guestLogin() }
        server.post("auth/v1/token") { r -> shop.refresh(r.s("refresh_token")) }
        server.post("auth/v2/token") { r -> shop.refresh(r.s("refresh_token")) }
        server.post("bottom/v1/login") { r -> shop.login(r.s("logonId"), r.s("logonPassword"), caller(r)) }
        // A wrong code is refused in the body.
        server.route("POST", "bottom/v1/loginWithPhone") { r ->
            try { ShopServer.ok(shop.loginWithPhone(r.s("phone"), r.s("otp"), caller(r))) }
            catch (f: Fail) { refused(f.message ?: "", f.title) }
        }
        server.post("bottom/v1/loginWithSocialMedia") { r ->
            val token = r.s("authToken") ?: ""
            if (token.isBlank()) throw Fail(388, "Sign-in was cancelled.")
            val email = (if (token.contains('@')) token else "${r.s("platformName") ?: "social"}-${token.take(12)}@social.shop.example").lowercase()
            val user = shop.users[email] ?: User(shop.nextId("U"), email, java.util.UUID.randomUUID().toString(), "", "", null)
                .also { shop.users[email] = it; shop.refundBalances[it.id] = 0.0 }
            shop.loggedIn(user, caller(r))
        }
        server.post("bottom/v1/register") { r ->
            if (r.s("logonPassword") != r.s("logonPasswordVerify")) throw Fail(388, "The passwords do not match.")
            shop.register(mapOf("email" to (r.s("email1") ?: r.s("logonId")), "password" to r.s("logonPassword"),
                "firstName" to r.s("firstName"), "lastName" to r.s("lastName"), "phone" to r.s("phone1")), caller(r))
        }
        server.post("user/v1/logout") { r -> r.headers["auth"]?.let { shop.accessTokens.remove(it) }; shop.guestLogin() }
        server.route("POST", "user/v1/sendOtp") { r ->
            shop.sendOtp(r.s("phoneNumber"), "login")
            ShopServer.ok(null, message("We sent a code to ${r.s("phoneNumber")}.", "Done", "1"))
        }
        server.post("user/v1/personalInfo") { r -> tokenOf(shop, r) }
        server.post("user/v1/updatePersonalInfo") { r ->
            val u = shop.user(r.session)
            r.s("fn")?.let { u.firstName = it }; r.s("ln")?.let { u.lastName = it }; r.s("gndr")?.let { u.gender = it }
            r.s("dob")?.let { u.birthDate = it }
            r.s("ph")?.let { if (it != u.phone) { u.phone = it; u.phoneValidated = false } }
            r.s("eml")?.let { e -> if (!e.equals(u.email, true)) {
                if (shop.users.containsKey(e.lowercase())) throw Fail(388, "This e-mail address is already registered.")
                shop.users.remove(u.email.lowercase()); u.email = e; shop.users[e.lowercase()] = u } }
            shop.saveNotifications(u, r)
            tokenOf(shop, r)
        }
        server.post("user/v1/deleteUser") { r ->
            val u = shop.user(r.session)
            shop.users.remove(u.email.lowercase()); shop.accessTokens.values.removeIf { it.first.userId == u.id }
            shop.guestLogin()
        }
        server.post("user/v1/changePassword") { r ->
            val u = shop.user(r.session)
            if (u.password != r.s("passwordOld")) throw Fail(388, "The current password is wrong.", "Password")
            val p = r.s("password") ?: ""
            if (p != r.s("passwordVerify")) throw Fail(388, "The passwords do not match.", "Password")
            if (p.length < 6) throw Fail(388, "The password must have at least 6 characters.", "Password")
            u.password = p
            tokenOf(shop, r)
        }
        server.route("POST", "user/v1/forgetPassword") { r ->
            val u = shop.users[(r.s("logonId") ?: "").lowercase()] ?: throw Fail(388, "No account has this e-mail address.")
            val token = "reset-" + java.util.UUID.randomUUID().toString().take(8)
            shop.resetTokens[token] = u.email.lowercase()
            // The link in the form the app opens (its nav graph's ozd://{store}/resetpassword/{token}).
            shop.resetLinks[u.email.lowercase()] = "ozd://magaza-magaza-store/resetpassword/$token"
            ShopServer.log("PASSWORD RESET LINK for ${u.email}: ${shop.resetLinks[u.email.lowercase()]}")
            // Message type "1" is the app's success-with-toast.
            ShopServer.ok(obj("isMailSend" to true, "defaultTime" to 180), message("We sent a link to reset your password to ${u.email}.", "Done", "1"))
        }
        server.post("user/v1/checkTokenValidity") { r -> obj("isTokenValid" to shop.resetTokens.containsKey(r.s("token") ?: "")) }
        server.post("user/v1/resetPassword") { r ->
            val email = shop.resetTokens.remove(r.s("token") ?: "") ?: throw Fail(388, "The link has expired.")
            val p = r.s("newPassword") ?: ""
            if (p.length < 6) throw Fail(388, "The password must have at least 6 characters.")
            shop.users[email]?.password = p
            done("Your password has been changed.")
        }
        server.get("common/v1/versionControl") { r ->
            val vc = shop.catalogue["versionControl"] as Map<String, Any?>
            // Versions are dotted ("1.1.84"), as the app compares them part by part. The latest
            // offered is never below the minimum; an app below the minimum must update.
            val current = r.query["appVersion"] ?: "0"
            val latest = if (versionBelow(shop.latestVersion, shop.minVersion)) shop.minVersion else shop.latestVersion
            obj("version" to latest, "forceUpdate" to versionBelow(current, shop.minVersion),
                "title" to "Update", "content" to vc["message"], "URL" to "https://www.shop.example/app")
        }
        server.get("common/v1/entrance") {
            val e = shop.catalogue["entrance"] as Map<String, Any?>
            obj("mainPageStoreContent" to e["store"], "mainPageMarketContent" to e["market"])
        }
        server.get("common/v1/marketCities") {
            obj("cityList" to Shop.list(shop.catalogue["locations"]).map { c ->
                obj("cityId" to c["code"], "cityName" to c["name"], "towns" to Shop.list(c["children"]).map { t ->
                    val store = Shop.list(t["children"]).firstNotNullOfOrNull { it["store"] }?.toString() ?: ""
                    obj("townName" to t["name"], "storeId" to store, "catalogId" to store, "storeName" to shop.store(store)["name"],
                        "districts" to Shop.list(t["children"]).map { it["name"] })
                })
            })
        }
        // A market's pickup is on while some market has a point of service that hands out orders.
        server.post("shoppingCart/v1/storePickUpMode") { r ->
            val marketPickup = Shop.list(shop.catalogue["pointsOfService"]).any { it["pickup"] != false && it["store"] != Shop.DEFAULT_STORE }
            obj("isStorePickUpActive" to (r.b("isStore") == true || marketPickup), "store" to Shop.DEFAULT_STORE)
        }

        // ---- addresses ----
        server.post("common/v1/addressCities") { r ->
            val code = r.s("code")
            val items = if (code.isNullOrEmpty()) Shop.list(shop.catalogue["locations"]) else Routes.locations(shop, v, code).map { it }
            obj("locations" to items.map { obj("code" to it["code"], "name" to it["name"]) })
        }
        val saveAddress = { r: Req ->
            shop.user(r.session)
            val list = shop.addresses.getOrPut(r.session.owner) { mutableListOf() }
            val id = r.s("addressId")?.takeIf { it.isNotEmpty() }
            val a = if (id != null) list.firstOrNull { it["id"] == id } ?: throw Fail(388, "No such address.") else obj("id" to shop.nextId("A")).also { list += it }
            for (k in listOf("title", "city", "town", "district", "phone", "email", "companyName", "taxAdmin", "taxNumber", "tcno", "type")) r.s(k)?.let { a[k] = it }
            a["firstName"] = r.s("fName"); a["lastName"] = r.s("lName"); a["line"] = r.s("content"); a["individual"] = r.b("shipindividual") ?: true
            val found = Routes.findByCode(shop, r.s("district"))
            if (found != null) {
                a["store"] = found.third["store"]
                a["location"] = v.location(found.third, "DISTRICT", mapOf("city" to v.location(found.first, "CITY"), "town" to v.location(found.second, "TOWN"), "district" to v.location(found.third, "DISTRICT")))
            }
            if (list.size == 1 || r.b("deliveryPage") == true) { list.forEach { it["selected"] = false }; a["selected"] = true }
            r.s("cartId")?.let { cartOf(r).shippingAddressId = a["id"].toString() }
            addressBook(shop, v, r.session.owner)
        }
        // The address book comes back with a message, as the app's address form shows one and closes.
        // An address lacking a field the form always sends is refused in the body.
        val missing = { r: Req -> listOf("title" to "address title", "fName" to "first name", "lName" to "last name", "phone" to "phone number", "content" to "address")
            .firstOrNull { r.s(it.first).isNullOrBlank() }?.let { refused("Please enter the ${it.second}.", "Address") } }
        server.route("POST", "user/v1/addAddress") { r -> missing(r) ?: ShopServer.ok(saveAddress(r), done("The address was saved.")) }
        server.route("POST", "user/v1/updateAddress") { r -> missing(r) ?: ShopServer.ok(saveAddress(r), done("The address was updated.")) }
        server.route("POST", "user/v1/deleteAddress") { r ->
            if (shop.addresses[r.session.owner]?.removeIf { it["id"] == r.s("addressId") } != true) throw Fail(388, "No such address.")
            // The message also comes as the envelope's message, which the app's address form shows and closes on.
            val m = done("The address was deleted.")
            ShopServer.ok(m, m)
        }
        server.post("user/v1/addressByType") { r -> addressBook(shop, v, r.session.owner) }
        server.post("user/v1/deliveryAreas") { r -> obj("locations" to Routes.locations(shop, v, r.s("code") ?: r.s("parentCode"))) }

        // ---- the module-based cart ----
        server.post("shoppingCart/v1/legacyCartId") { r -> obj("cartId" to shop.cartFor(r.session.owner, r.storeId).id) }
        server.post("shoppingCart/v1/cartDetails") { r -> cartDetails(shop, v, cartOf(r)) }
        server.post("shoppingCart/v1/clearCheckoutCart") { r -> cartOf(r).also { c -> c.entries.removeIf { !it.excluded } }.let { cartDetails(shop, v, it) } }
        server.post("shoppingCart/v1/cartItemCount") { r -> obj("count" to cartOf(r).entries.sumOf { it.quantity }.toString()) }
        server.post("shoppingCart/v1/addItem") { r ->
            val cart = cartOf(r)
            for (i in Shop.list(r.body["iLst"])) shop.addItem(cart, i["iId"].toString(), i["qty"].toString().toDouble().toInt(), null, emptyMap())
            r.s("pickUpStore")?.takeIf { it.isNotEmpty() }?.let { cart.pickUpStore = it }
            obj()
        }
        server.post("shoppingCart/v1/addItemsSap") { r -> shop.addItem(cartOf(r), r.s("code") ?: "", (r.s("qty") ?: "1").toDouble().toInt(), null, emptyMap()); obj() }
        server.post("shoppingCart/v1/updateCart") { r ->
            val cart = cartOf(r)
            val n = r.i("entryNumber") ?: throw Fail(388, "No entry given.")
            val e = cart.entries.firstOrNull { it.entryNumber == n } ?: throw Fail(388, "The cart has no entry $n.")
            shop.addItem(cart, e.code, r.s("qty")?.toDouble()?.toInt() ?: e.quantity, n, e.extras)
            r.b("alternativeRequested")?.let { e.alternative = it }
            obj()
        }
        server.post("shoppingCart/v1/deleteItem") { r ->
            val cart = cartOf(r)
            if (!cart.entries.removeIf { it.entryNumber == r.i("entryNumber") }) throw Fail(388, "The cart has no entry ${r.s("entryNumber")}.")
            obj()
        }
        server.post("shoppingCart/v1/deleteCart") { r -> cartOf(r).entries.clear(); done("The cart is empty.") }
        server.post("shoppingCart/v1/applyPromoCode") { r ->
            val cart = cartOf(r)
            val code = r.s("promoCode") ?: ""
            val p = shop.promo(code) ?: throw Fail(388, "The code $code is not valid.", "Promo code")
            val min = (p["minimum"] as? Double) ?: 0.0
            if (shop.subtotal(cart) < min) throw Fail(388, "The code $code needs a cart of ${v.money(min)} or more.", "Promo code")
            if (cart.promoCodes.none { it.equals(code, true) }) cart.promoCodes += p["code"].toString()
            done("${p["text"]} applied.")
        }
        server.post("shoppingCart/v1/deletePromoCode") { r -> cartOf(r).promoCodes.removeIf { it.equals(r.s("promoCode"), true) }; done("The code was removed.") }
        // The cart's note (the cart's gift note dialog sends it), answered with a toast's message.
        server.route("POST", "shoppingCart/v1/orderNote") { r -> cartOf(r).orderNote = r.s("orderNote"); ShopServer.ok(obj(), message("Your note was saved.", "Done", "1")) }
        server.post("shoppingCart/v1/addShoppingBag") { r -> cartOf(r).let { it.giftMessage = it.giftMessage }; obj() }
        server.post("shoppingCart/v1/validateCart") { r ->
            val cart = cartOf(r)
            cart.orderNote = r.s("orderNote") ?: cart.orderNote
            val selected = cart.entries.filter { !it.excluded }
            if (r.b("initCheckOut") == true && selected.isEmpty()) throw Fail(388, "Your cart is empty.", "Empty cart")
            val short = selected.filter { shop.stock(shop.product(it.code), it.code) < it.quantity }
            // Nothing changed: no data. Otherwise lines out of stock leave the cart, the rest fall to what is left.
            if (short.isEmpty()) return@post null
            val changed = short.map { e -> val p = shop.product(e.code)
                obj("name" to p["name"], "img" to Shop.strings(p["images"]).firstOrNull(), "stock" to shop.stock(p, e.code).toString(), "customerAddedStock" to e.quantity.toString()) }
            val infoTexts = short.map { val left = shop.stock(shop.product(it.code), it.code); if (left == 0) "${shop.product(it.code)["name"]} is out of stock and was removed." else "Only $left of ${shop.product(it.code)["name"]} left." }
            short.forEach { e -> shop.stock(shop.product(e.code), e.code).let { if (it == 0) cart.entries.remove(e) else e.quantity = it } }
            obj("header" to "Some products in your cart changed", "infoTexts" to infoTexts, "prdLst" to changed)
        }
        server.post("shoppingCart/v1/mergeOrder") { r ->
            val o = shop.order(r.session, r.s("orderId"))
            if (o.status != "CREATED") throw Fail(388, "Products can't be added to ${o.code} any more.")
            cartOf(r).mergeWith = o.code
            obj()
        }
        server.post("shoppingCart/v1/deleteMergedOrder") { r -> cartOf(r).mergeWith = null; obj() }

        // ---- checkout steps ----
        server.post("payment/v1/checkDeliveryPage") { r -> deliveryPage(shop, v, cartOf(r)) }
        server.post("payment/v1/setShippingAddress") { r -> val c = cartOf(r); c.shippingAddressId = address(shop, r)["id"].toString(); deliveryPage(shop, v, c) }
        server.post("payment/v1/setBillingAddress") { r -> val c = cartOf(r); c.billingAddressId = address(shop, r)["id"].toString(); deliveryPage(shop, v, c) }
        server.post("payment/v1/cargo") { r -> obj("cargoList" to cargos(shop, v, cartOf(r))) }
        server.post("payment/v1/setCargo") { r ->
            val c = cartOf(r)
            val id = r.s("deliveryModeId")
            if (Shop.list(shop.catalogue["cargos"]).none { it["code"] == id }) throw Fail(388, "Unknown delivery option $id.")
            c.deliveryMode = id; deliveryPage(shop, v, c)
        }
        server.route("POST", "payment/v1/setDeliveryPerson") { r ->
            cartOf(r).deliveryPerson = mapOf("firstName" to r.s("firstName"), "lastName" to r.s("lastName"), "phone" to r.s("phone"))
            // The message, as the app's pick-up person screen shows it before it closes.
            ShopServer.ok(null, done("The pick-up person was saved."))
        }
        server.route("POST", "payment/v1/validateDeliveryPage") { r ->
            val c = cartOf(r)
            // The address the delivery page shows (the chosen one, else the book's selected one) is the order's.
            c.shippingAddressId = c.shippingAddressId ?: shop.addresses[c.owner]?.firstOrNull { it["selected"] == true }?.get("id")?.toString()
            when {
                c.entries.none { !it.excluded } -> throw Fail(388, "Your cart is empty.", "Empty cart")
                c.shippingAddressId == null && c.deliveryMode != "pickup" -> throw Fail(388, "Please choose a delivery address.", "Delivery")
                // Passed: no warning to show, only the message.
                else -> ShopServer.ok(null, done("Ready to pay."))
            }
        }
        server.post("payment/v1/deliveryTime") { r ->
            val cart = cartOf(r)
            val days = (1..3).map { LocalDate.now().plusDays(it.toLong()) }
            obj("text" to "Choose a delivery time", "dateOfSlots" to days.map { d ->
                obj("dateOfSlots" to d.toString(), "dayOfWeek" to d.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "shortFormattedDate" to "${d.dayOfMonth}.${d.monthValue}", "isSelected" to (cart.timeSlot?.startsWith(d.toString()) == true),
                    "timeSlots" to listOf("09:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00").map { t ->
                        obj("code" to "$d/$t", "timeSlotTime" to t, "available" to true, "status" to "AVAILABLE", "isSelected" to (cart.timeSlot == "$d/$t"), "text" to t)
                    })
            })
        }
        server.post("payment/v1/setDeliveryTime") { r -> val c = cartOf(r); c.timeSlot = r.s("timeSlotId"); deliveryPage(shop, v, c) }
        server.post("payment/v1/paymentTypes") { r ->
            obj("paymentMethod" to Shop.list(shop.catalogue["paymentOptions"])
                .map { obj("code" to it["code"], "title" to it["title"], "activeInMasterpass" to false) })
        }
        server.post("payment/v1/paymentMethod") { r ->
            val cart = cartOf(r)
            val code = r.s("code") ?: "creditcard"
            if (Shop.list(shop.catalogue["paymentOptions"]).none { it["code"].toString().equals(code, true) }) throw Fail(388, "Unknown payment option $code.")
            cart.paymentCode = code
            obj("headerText" to "Payment", "price" to v.price(shop.total(cart)), "isOtpEnable" to (code == "creditcard" && shop.total(cart) >= shop.cardOtpAbove),
                // The option's own texts, under its title.
                "desc" to Shop.list(shop.catalogue["paymentOptions"]).filter { it["code"] == code }.flatMap { o -> Shop.strings(o["texts"]).map { obj("text" to o["title"], "desc" to it) } },
                "descList" to obj("giftCardInfoTxt" to "Use a gift card.", "refundChequeInfoTxt" to "Use your refund balance."),
                // Mobile payment offers its operators, each an option of its own.
                "paymentOptions" to Shop.list(shop.catalogue["paymentOptions"]).filter { it["code"] == code }.flatMap { Shop.list(it["operators"]).ifEmpty { listOf(it) } }.map { o ->
                    obj("code" to o["code"], "bankName" to o["bankName"], "iban" to o["iban"], "only3d" to (code == "creditcard"), "isSelected" to true,
                        "optionTextDetails" to obj("title" to o["title"], "optionTexts" to Shop.strings(o["texts"])))
                },
                "summaryList" to giftSummary(shop, v, cart))
        }
        server.post("payment/v1/setPaymentOptions") { r -> val c = cartOf(r); c.paymentCode = r.s("code"); obj("price" to v.price(shop.total(c))) }
        server.post("payment/v1/agreementText") { r ->
            val cart = cartOf(r)
            val u = r.session.userId?.let { id -> shop.users.values.firstOrNull { it.id == id } }
            obj("text" to "<h3>Distance sales agreement</h3><p>Buyer: ${u?.let { "${it.firstName} ${it.lastName}" } ?: "Guest"}</p>" +
                cart.entries.filter { !it.excluded }.joinToString("") { "<p>${it.quantity} x ${shop.product(it.code)["name"]}: ${v.money(shop.lineTotal(it))}</p>" } +
                "<p>Total: ${v.money(shop.total(cart))}</p><p>You may withdraw within 14 days.</p>")
        }

        // ---- payments ----
        val cardInfo = { r: Req ->
            val cart = cartOf(r)
            val number = (r.s("cardNumber") ?: "").filter { it.isDigit() }
            if (number.length < 6) throw Fail(388, "Please enter the first 6 digits of the card.")
            val bank = bankOf(shop, number)
            // The points asked for come off, up to the card's usable points; a plan of n months
            // costs the bank's rate per month beyond the first.
            val total = shop.total(cart) - usablePoints(shop, cart, number, r.s("rewardPoints"))
            obj("bankName" to (bank?.get("name") ?: "Other bank"), "bankShortName" to bank?.get("short"), "cardType" to if (number.startsWith("4")) "VISA" else "MASTERCARD",
                "enableRewardPoints" to (bank != null), "totalPrice" to v.price(total),
                "installmentList" to (listOf(1) + (bank?.let { Shop.strings(it["installments"]).map { n -> n.toDouble().toInt() } } ?: emptyList())).distinct().map { n ->
                    val plan = planTotal(bank, total, n)
                    obj("count" to n.toString(), "monthly" to v.money(plan / n), "total" to v.money(plan), "monthlyPrice" to v.price(plan / n), "totalPrice" to v.price(plan), "isSelected" to (n == 1))
                }, "ga4Params" to obj("paymentType" to "creditcard", "paymentAmount" to total))
        }
        server.post("payment/v1/legacyCardInfo", cardInfo)
        server.post("payment/v1/legacyReCalculateInstallments", cardInfo)
        server.post("payment/v1/rewardPoints") { r ->
            val cart = cartOf(r)
            val number = ((r.body["paymentDetails"] as? Map<String, Any?>)?.get("cardNumber") ?: "").toString().filter { it.isDigit() }
            val points = (bankOf(shop, number)?.get("points") as? Double) ?: 0.0
            obj("enableFullUsage" to (points >= shop.total(cart)), "totalPrice" to v.price(points), "useablePrice" to v.price(minOf(points, shop.total(cart))))
        }
        server.post("payment/v1/creditCard") { r ->
            val cart = cartOf(r)
            val d = r.body["paymentDetails"] as? Map<String, Any?> ?: emptyMap()
            checkCard(d)
            // A stored card pays with the user's saved card of that token (its bank's plans and points).
            val saved = (d["storedCardInfo"] as? Map<String, Any?>)?.let { s -> shop.savedCards[r.session.owner]?.firstOrNull { it["cardToken"] == s["cardToken"] } ?: throw Fail(388, "No such card.", "Card") }
            val number = ((saved ?: d)["cardNumber"] ?: "").toString().filter { it.isDigit() }
            if (shop.total(cart) >= shop.cardOtpAbove && !shop.checkOtp(r.s("phone"), r.s("smsCode")))
                throw Fail(388, "The SMS code is wrong or has expired.", "Verification")
            cart.rewardPoints = usablePoints(shop, cart, number, d["usedRewardPoints"]?.toString())
            // The plan chosen (taksitCount) adds its cost to the order's total.
            val total = shop.total(cart)
            cart.installmentFee = planTotal(bankOf(shop, number), total, d["taksitCount"]?.toString()?.toIntOrNull() ?: 1) - total
            if (d["saved"]?.toString() == "true") saveCard(shop, r.session.owner, d)
            val o = try { shop.placeOrder(cart, "creditcard", pending = true) } finally { cart.installmentFee = 0.0 }
            v.paymentOrder(o, bankForm(server, o.code))
        }
        server.post("payment/v1/threeDCreditCard") { r ->
            val o = shop.order(r.session, r.s("orderId"))
            if (o.status == "PAYMENT_PENDING") throw Fail(388, "The payment of ${o.code} is not confirmed.", "Payment")
            v.paymentOrder(o, null)
        }
        for ((path, code) in listOf("payment/v1/cashOnDelivery" to "cashondelivery", "payment/v1/creditCardOnDelivery" to "cardondelivery",
                "payment/v1/bankTransfer" to "banktransfer")) {
            server.post(path) { r -> v.paymentOrder(shop.placeOrder(cartOf(r), code, pending = false), null) }
        }
        // Mobile payment: the order waits for the operator named by the code, whose app the answer
        // names (redirectLinks) with the order to pay; v1/finalize then takes the operator's payment.
        // A cart that gift cards and refund cheques paid in full goes without an operator.
        server.post("payment/v1/mobilePayment") { r ->
            val cart = cartOf(r)
            if (r.s("paymentMethod") == "giftcard") {
                if (shop.total(cart) > 0.0) throw Fail(388, "Gift cards do not cover the order; ${v.money(shop.total(cart))} is left to pay.", "Payment")
                return@post v.paymentOrder(shop.placeOrder(cart, "giftcard", pending = false), null)
            }
            val operator = Shop.list(Shop.list(shop.catalogue["paymentOptions"]).firstOrNull { it["code"] == "mobilepayment" }?.get("operators"))
                .firstOrNull { it["code"] == r.s("code") } ?: throw Fail(388, "Please choose your mobile operator.", "Payment")
            val o = shop.placeOrder(cart, "mobilepayment", pending = true)
            val params = java.net.URLEncoder.encode("subscriptionId=${o.code}&amount=${v.money(o.total)}", "UTF-8")
            v.paymentOrder(o, null) + ("redirectLinks" to Json.write(obj("id" to operator["code"], "androidPackageName" to operator["app"],
                "androidClassName" to "${operator["app"]}.PayActivity", "parameters" to params)))
        }
        server.post("payment/v1/sendSmsCode") { r ->
            val code = shop.sendOtp(r.s("msisdn"), "payment")
            obj("messageId" to shop.nextId("SMS"), "msisdn" to r.s("msisdn"), "phoneNumber" to r.s("msisdn"), "verifyStatus" to false, "smsCode" to null.also { code })
        }
        server.post("payment/v1/sendOtp") { r ->
            val phone = r.s("phoneNumber") ?: runCatching { shop.user(r.session).phone }.getOrNull() ?: throw Fail(388, "Please enter a phone number.")
            shop.sendOtp(phone, r.s("eventType"))
            obj("message" to "We sent a code to $phone.", "phone" to phone, "eventType" to r.s("eventType"))
        }
        server.post("payment/v1/validateOtp") { r ->
            val phone = r.s("phoneNumber") ?: runCatching { shop.user(r.session).phone }.getOrNull()
            val ok = shop.checkOtp(phone, r.s("otp"))
            // A confirmed code verifies the phone: the signed-in user's own, or the one a sign-up then registers.
            val user = r.session.userId?.let { id -> shop.users.values.firstOrNull { it.id == id } }
            if (ok && user != null && user.phone == phone) user.phoneValidated = true
            else if (ok && user == null && phone != null) shop.verifiedPhones += phone
            obj("message" to if (ok) "Verified." else "The code is wrong.", "verifyStatus" to ok, "eventType" to r.s("eventType"))
        }
        server.post("payment/v1/giftCardBalance") { r ->
            val balance = shop.giftCards[r.s("cardNo") ?: ""] ?: throw Fail(388, "The gift card number is not valid.", "Gift card")
            obj("balanceAmaount" to balance, "balanceFormattedValue" to v.money(balance), "isExpired" to false,
                "maxSpendableAmount" to minOf(balance, shop.total(cartOf(r))))
        }
        server.post("payment/v1/setGiftCardAmount") { r ->
            val cart = cartOf(r)
            val balance = shop.giftCards[r.s("cardNo") ?: ""] ?: throw Fail(388, "The gift card number is not valid.", "Gift card")
            val amount = r.s("transactionAmount")?.toDoubleOrNull() ?: balance
            if (amount <= 0 || amount > balance) throw Fail(388, "The card has ${v.money(balance)}.", "Gift card")
            cart.giftCardAmount = minOf(amount, shop.total(cart) + cart.giftCardAmount)
            obj("summaryList" to giftSummary(shop, v, cart), "totalPrice" to v.price(shop.total(cart)))
        }
        server.post("payment/v1/chequeBalance") { r ->
            val balance = shop.refundBalances[shop.user(r.session).id] ?: 0.0
            obj("balanceAmaount" to balance, "balanceFormattedValue" to v.money(balance), "isUsable" to (balance > 0),
                "maxSpendableAmount" to minOf(balance, shop.total(cartOf(r))), "payAllActive" to (balance >= shop.total(cartOf(r))))
        }
        server.post("payment/v1/setChequeAmount") { r ->
            val cart = cartOf(r)
            val balance = shop.refundBalances[shop.user(r.session).id] ?: 0.0
            val amount = r.s("transactionAmount")?.toDoubleOrNull() ?: balance
            if (amount <= 0 || amount > balance) throw Fail(388, "Your refund balance is ${v.money(balance)}.", "Refund balance")
            cart.refundAmount = minOf(amount, shop.total(cart) + cart.refundAmount)
            obj("summaryList" to giftSummary(shop, v, cart), "totalPrice" to v.price(shop.total(cart)))
        }
        server.post("payment/v1/legacyCancelRefundGiftCard") { r ->
            val cart = cartOf(r)
            if ((r.s("eventType") ?: "").contains("gift", true)) cart.giftCardAmount = 0.0 else cart.refundAmount = 0.0
            obj("message" to "Removed.", "summaryList" to giftSummary(shop, v, cart), "totalPrice" to v.price(shop.total(cart)))
        }

        // ---- saved cards ----
        server.get("payment/v1/allCards") { r -> allCards(shop, r.session.owner) }
        server.post("payment/v1/saveCreditCard") { r ->
            // The summary's save card sheet sends the code sent to the phone (otp) with the card.
            if (r.body.containsKey("otp") && !shop.checkOtp(r.s("phone"), r.s("otp"))) throw Fail(388, "The code is wrong or has expired.", "Verification")
            saveCard(shop, r.session.owner, r.body); done("The card was saved.")
        }
        server.post("payment/v1/deleteCreditCard") { r ->
            val id = r.s("cardId") ?: r.s("cardToken") ?: r.s("id")
            if (shop.savedCards[r.session.owner]?.removeIf { it["cardToken"] == id } != true) throw Fail(388, "No such card.")
            done("The card was deleted.")
        }
        server.post("payment/v1/sendOtpForCardRetrieve") { r -> shop.sendOtp(r.s("phoneNumber"), "cards"); done("Code sent.") }
        server.post("payment/v1/retrieveCard") { r ->
            if (!shop.checkOtp(r.s("phoneNumber") ?: r.s("phone"), r.s("otp") ?: r.s("code"))) throw Fail(388, "The code is wrong.")
            allCards(shop, r.session.owner)
        }

        LegacyMore.install(server, v)
    }

    /** Whether dotted version [a] is below [b]; a missing or unreadable part counts as 0. */
    fun versionBelow(a: String, b: String): Boolean {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    fun tokenOf(shop: Shop, r: Req): Obj = shop.userInfo(shop.user(r.session)).also { it["id"] = 0; it["access_token"] = r.headers["auth"] }

    fun addressBook(shop: Shop, v: Views, owner: String): Obj {
        val list = (shop.addresses[owner] ?: emptyList<Obj>()).map { v.address(it) }
        return obj("addressList" to list, "deliveryAddress" to list, "invoiceAddress" to list)
    }

    fun address(shop: Shop, r: Req): Obj =
        shop.addresses[r.session.owner]?.firstOrNull { it["id"] == r.s("addressId") } ?: throw Fail(388, "Please choose a saved address.", "Address")

    fun productItem(shop: Shop, v: Views, e: Entry): Obj {
        val p = shop.product(e.code)
        val variant = shop.variant(p, e.code)
        val stock = shop.stock(p, e.code)
        return obj("pId" to p["id"], "iId" to e.code, "partNo" to e.code, "name" to p["name"], "brand" to p["brand"],
            "img" to Shop.strings(p["images"]).firstOrNull(), "tnail" to Shop.strings(p["images"]).firstOrNull(),
            "price" to v.productPrice(p, e.code), "unitPrice" to shop.unitPrice(p, e.code), "qty" to e.quantity.toString(),
            "selectedQuantity" to e.quantity.toString(), "quantityInCart" to e.quantity,
            "entryNumber" to e.entryNumber.toString(), "entryId" to e.entryNumber.toString(), "uom" to "AD",
            "stk" to stock.toString(), "maxQ" to stock.toString(), "minQ" to "1", "defQ" to "1", "qMul" to "1",
            "isAvailable" to (stock >= e.quantity), "selected" to !e.excluded, "isFreeGift" to false, "isBag" to false, "isLiked" to false, "alt" to e.alternative,
            "defAtt" to obj("clr" to p["color"], "size" to variant["value"]), "deepLink" to v.deeplink("product", p["id"].toString()),
            "embroideryInfo" to embroideryInfo(shop, v, p, e.extras))
    }

    /** A line's embroidery (the text, and the names of the colour, font and area whose codes its add sent, and its price), null for a line without. */
    fun embroideryInfo(shop: Shop, v: Views, p: Map<String, Any?>, extras: Map<String, Any?>): Obj? = extras["embroideryString"]?.let {
        val e = shop.catalogue["embroidery"] as Map<String, Any?>
        fun name(list: String, key: String, field: String) = Shop.list(e[list]).firstOrNull { o -> o["code"] == extras[key] }?.get(field) ?: extras[key]
        obj("embroideryString" to it, "embroideryColor" to name("embroideryColors", "embroideryColor", "colorName"), "embroideryFont" to name("embroideryFonts", "embroideryFont", "fontName"),
            "embroideryPosition" to name("data", "embroideryPropertyCode", "position"), "embroideryPrice" to v.price(shop.embroideryPrice(p, it.toString())))
    }

    fun summary(shop: Shop, v: Views, cart: Cart): Obj {
        val s = shop.store(cart.storeId)
        val free = (s["freeShippingFrom"] as? Double) ?: 0.0
        val remaining = (free - shop.subtotal(cart)).coerceAtLeast(0.0)
        return obj("ttl" to "Total", "amt" to v.amount(shop.total(cart)), "crc" to "TL", "isContinue" to cart.entries.any { !it.excluded },
            "freeDeliveryThreshold" to free, "msg" to if (remaining > 0) "Add ${v.money(remaining)} more for free delivery." else null,
            "summary" to v.summaryList(cart).map { obj("ttl" to it["ttl"], "amt" to it["amt"], "crc" to "TL") },
            "shippingInfo" to obj("minPurc" to free.toInt().toString(), "rate" to (if (free > 0) (shop.subtotal(cart) * 100 / free).toInt().coerceAtMost(100) else 100).toString(),
                "remAmt" to v.amount(remaining), "txt" to if (remaining > 0) "Free delivery from ${v.money(free)}" else "Free delivery", "crc" to "TL"))
    }

    /** CartDetailsEntity: the cart as modules, each decoded by its mdName. */
    fun cartDetails(shop: Shop, v: Views, cart: Cart): Obj {
        val modules = mutableListOf<Obj>()
        if (cart.entries.isNotEmpty()) {
            modules += obj("mdName" to "products", "mdId" to 2, "tpDt" to obj("id" to cart.id, "count" to cart.entries.sumOf { it.quantity }.toString(),
                "selectabilityCartActive" to true, "prds" to listOf(obj("ttl" to shop.store(cart.storeId)["name"], "ct" to cart.entries.size,
                    "allEntriesSelected" to cart.entries.none { it.excluded }, "lst" to cart.entries.map { productItem(shop, v, it) }))))
            val sum = summary(shop, v, cart)
            modules += obj("mdName" to "shippingInfo", "mdId" to 3, "tpDt" to sum["shippingInfo"])
            modules += obj("mdName" to "promotionList", "mdId" to 4, "tpDt" to obj("ttl" to "Promo code", "promoCode" to cart.promoCodes.firstOrNull(),
                "isSelected" to cart.promoCodes.isNotEmpty(), "promotionLists" to cart.promoCodes.map { obj("promoCode" to it, "isSelected" to true, "freeShipping" to false) }))
            modules += obj("mdName" to "couponsList", "mdId" to 5, "tpDt" to obj("couponsList" to Shop.list(shop.catalogue["promoCodes"]).map { c -> obj("id" to c["code"], "ttl" to c["text"], "isSelected" to cart.promoCodes.any { it.equals(c["code"].toString(), true) }) }))
            // The lines that can go gift-wrapped, with the cart's note (shoppingCart/v1/orderNote).
            modules += obj("mdName" to "giftWrap", "mdId" to 7, "tpDt" to obj("msg" to cart.orderNote, "giftWrapList" to cart.entries.map { e -> val p = shop.product(e.code)
                obj("itemId" to e.code, "orderItemId" to e.entryNumber.toString(), "status" to false, "msg" to cart.orderNote, "prdName" to p["name"], "img" to Shop.strings(p["images"]).firstOrNull()) }))
            modules += obj("mdName" to "orderNote", "mdId" to 11, "tpDt" to obj("ttl" to "Order note", "desc" to "A note for the courier", "note" to cart.orderNote))
            // The user's orders in this store that can still take products (mergeOrder), the one the cart goes with selected.
            val open = shop.orders.filter { it.owner == cart.owner && it.storeId == cart.storeId && it.status == "CREATED" }
            if (open.isNotEmpty()) modules += obj("mdName" to "availableOrder", "mdId" to 10, "tpDt" to obj("availableOrders" to open.map { o ->
                obj("deliveryDate" to (o.timeSlot ?: o.date), "orderId" to o.code, "price" to v.price(o.total), "totalQty" to o.lines.sumOf { it["quantity"] as Int }.toString(), "isSelected" to (o.code == cart.mergeWith)) }))
            if (cart.mergeWith != null) modules += obj("mdName" to "cartMessage", "mdId" to 9, "tpDt" to obj("ttl" to "Added to order ${cart.mergeWith}", "msg" to listOf("These products ship with order ${cart.mergeWith}.")))
        }
        return obj("ohmodule" to modules, "sum" to if (cart.entries.isEmpty()) null else summary(shop, v, cart))
    }

    fun cargos(shop: Shop, v: Views, cart: Cart) = Shop.list(shop.catalogue["cargos"]).map { c ->
        obj("code" to c["code"], "name" to c["name"], "prc" to v.money(c["price"] as Double), "price" to v.price(c["price"] as Double),
            "status" to "ACTIVE", "isSelected" to (cart.deliveryMode == c["code"]), "infoMessage" to c["info"])
    }

    /** CheckDeliveryPage: what the delivery step shows for the cart. */
    fun deliveryPage(shop: Shop, v: Views, cart: Cart): Obj {
        val book = shop.addresses[cart.owner] ?: emptyList<Obj>()
        val ship = book.firstOrNull { it["id"] == cart.shippingAddressId } ?: book.firstOrNull { it["selected"] == true }
        val bill = book.firstOrNull { it["id"] == cart.billingAddressId } ?: ship
        return obj("id" to cart.id, "ohProductList" to cart.entries.filter { !it.excluded }.map { productItem(shop, v, it) },
            "shippingAddress" to ship?.let { v.address(it) }, "billingAddress" to bill?.let { v.address(it) },
            "cargo" to cargos(shop, v, cart).firstOrNull { it["isSelected"] == true },
            "ohDeliveryPrice" to obj("code" to "delivery", "name" to "Delivery", "prc" to v.money(shop.shippingFee(cart)), "price" to v.price(shop.shippingFee(cart)), "isSelected" to true),
            "timeSlot" to cart.timeSlot?.let { obj("timeSlotDate" to it.substringBefore('/'), "timeSlotTime" to it.substringAfter('/')) },
            "ohPickUpDeliveryPerson" to cart.deliveryPerson, "price" to v.price(shop.total(cart)), "totalDiscount" to shop.discount(cart),
            "voucherCode" to cart.promoCodes, "isOnlyPickUp" to false, "parentOrder" to (cart.mergeWith != null),
            "freeDeliveryThreshold" to shop.store(cart.storeId)["freeShippingFrom"],
            "expressDelivery" to if (cart.deliveryMode == "express") obj("expressDelivery" to true, "expressDeliveryMessage" to "Delivered within an hour") else null,
            // A cart in pickup: its chosen point, else the store's points; the products the catalogue marks largeCargo go as large cargo.
            "ohPickUpPoint" to Shop.list(shop.catalogue["pointsOfService"]).filter { it["code"] == cart.pickUpStore || (cart.pickUpStore == null && cart.deliveryMode == "pickup" && it["store"] == cart.storeId && it["pickup"] != false) }
                .map { obj("pickUpPoint" to it["name"], "pickUpAddress" to it["address"], "pickUpPhone" to it["phone"], "txt" to "Pick up at ${it["name"]}") }.ifEmpty { null },
            "largeCargo" to cart.entries.filter { !it.excluded && shop.product(it.code)["largeCargo"] == true }.map { shop.product(it.code) }.distinct()
                .map { obj("code" to it["id"], "name" to it["name"], "image" to Shop.strings(it["images"]).firstOrNull()) }
                .ifEmpty { null }?.let { obj("code" to "largeCargo", "name" to "Large item delivery", "infoMessage" to "Delivered separately by a carrier", "listOfProducts" to it) })
    }

    fun giftSummary(shop: Shop, v: Views, cart: Cart) = v.summaryList(cart).map {
        LinkedHashMap(it).also { m -> m["isDeleteBtnVisible"] = it["eventType"] == "giftCard" || it["eventType"] == "cheque" }
    }

    fun checkCard(d: Map<String, Any?>) {
        val number = (d["cardNumber"] ?: "").toString().filter { it.isDigit() }
        val stored = d["storedCardInfo"] != null
        if (!stored && (number.length !in 15..16 || !luhn(number))) throw Fail(388, "The card number is not valid.", "Card")
        if (!stored && (d["cvv"]?.toString()?.length ?: 0) !in 3..4) throw Fail(388, "The security code is not valid.", "Card")
    }

    fun luhn(n: String) = n.reversed().mapIndexed { i, c -> val d = c - '0'; if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0

    /** The bank whose BIN the card number starts with. */
    fun bankOf(shop: Shop, number: String) = Shop.list(shop.catalogue["banks"]).firstOrNull { b -> Shop.strings(b["bins"]).any { number.startsWith(it) } }

    /** The points asked for, up to the card's bank's points and the cart's total. */
    fun usablePoints(shop: Shop, cart: Cart, number: String, asked: String?) =
        minOf(asked?.toDoubleOrNull() ?: 0.0, (bankOf(shop, number)?.get("points") as? Double) ?: 0.0, shop.total(cart)).coerceAtLeast(0.0)

    /** A plan of n months of [total]: the bank's rate (per cent) for each month beyond the first. */
    fun planTotal(bank: Map<String, Any?>?, total: Double, n: Int) =
        Math.round(total * (1 + ((bank?.get("installmentRate") as? Double) ?: 0.0) * (n - 1) / 100) * 100) / 100.0

    fun saveCard(shop: Shop, owner: String, d: Map<String, Any?>) {
        val number = (d["cardNumber"] ?: "").toString().filter { it.isDigit() }
        if (number.length < 12) return
        val bank = Shop.list(shop.catalogue["banks"]).firstOrNull { b -> Shop.strings(b["bins"]).any { number.startsWith(it) } }
        shop.savedCards.getOrPut(owner) { mutableListOf() } += obj("cardToken" to shop.nextId("CT"), "bin" to number.take(6),
            "cardNumber" to number.take(6) + "******" + number.takeLast(4), "bankName" to bank?.get("name"), "bankShortName" to bank?.get("short"),
            "cartType" to if (number.startsWith("4")) "VISA" else "MASTERCARD", "useThreeD" to true, "isDebitCard" to false,
            "cardAlias" to (d["accountHolderName"] ?: d["cardHolderName"] ?: "My card"))
    }

    fun allCards(shop: Shop, owner: String) = obj("result" to "success", "closed" to false,
        "cardList" to (shop.savedCards[owner] ?: emptyList<Obj>()).map { LinkedHashMap(it).also { c -> c["isSelected"] = false; c["isDeleteButtonVisible"] = true } })

    /** The bank's 3-D Secure form: the app loads this HTML, which opens the stand-in's bank page. */
    fun bankForm(server: ShopServer, orderCode: String) =
        "<html><body onload=\"document.forms[0].submit()\"><form method=\"get\" action=\"${server.baseUrl}3ds/pareq\">" +
            "<input type=\"hidden\" name=\"orderId\" value=\"$orderCode\"/><button type=\"submit\">Continue to the bank</button></form></body></html>"
}
