/*
 * Maps each Result of the delivery preference answer to a Result of page rows. A Success becomes a
 * Success holding the info rows, then a header and one address row per address. Failure, loading
 * and idle pass through as new objects of the same kind, and any other kind throws.
 * mapLorveRiaAddressRows applies this to each emission. onEachLorveRiaAddressRows then writes the
 * status to events and a success's rows to addresses.
 */
package app.delivery

import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.LoadingStateAlt
import app.checkout.state.Result
import app.checkout.state.Success
import app.model.address.AddressHeaderItem
import app.model.address.AddressItem
import app.model.address.LorveRiaInfoItem
import app.model.address.LorveRiaItem
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaResponse
import com.velvevex.repository.data.onEachResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The address page's rows from the delivery preference answer (moved here from
 * MappingFlowCollector's case 11): the info texts, then, when the user has addresses, the header
 * and one row an address.
 */
fun lorveRiaAddressRows(value: Result): Result =
                when (val it = value) {
                    is Success -> {
                        // A null response still gives a Success, with an empty row list.
                        val response = it.data as LorveRiaResponse?
                        val list = mutableListOf<Any>()
                        // Missing image URLs and texts become empty strings. Only literal <p> and
                        // </p> tags are removed, so "<p>Free delivery</p>" becomes "Free
                        // delivery".
                        response?.lorveRiaInfoTexts?.let { infoTexts ->
                            list.addAll(infoTexts.map { infoText ->
                                LorveRiaInfoItem(infoText.imageUrl.orEmpty(), infoText.text.orEmpty().replace("<p>", "").replace("</p>", ""))
                            })
                        }
                        val addressList = response?.addressList
                        // With a null or empty address list, the header is left out and only the
                        // info rows remain.
                        if (!addressList.isNullOrEmpty()) {
                            list.add(AddressHeaderItem)
                            // Rows keep the response's order, and each row carries its source
                            // address.
                            list.addAll(addressList.map { address ->
                                val title = address.title.orEmpty()
                                val addressText = address.address.orEmpty()
                                // Names that are missing are skipped. A null district with town
                                // "TownA" and city "CityB" gives "TownA / CityB".
                                val district = address.location?.district?.name
                                val town = address.location?.town?.name
                                val city = address.location?.city?.name
                                AddressItem(
                                    title, listOfNotNull(district, town, city).joinToString(" / "), addressText, address
                                )
                            })
                        }
                        // The incoming success's message is kept.
                        Success(list, it.message)
                    }
                    is Failure -> Failure(it.error)
                    is LoadingState -> LoadingState()
                    is IdleState -> IdleState()
                    else -> throw IllegalStateException("Result source is unknown.")
                }

/** The answer's rows, as [lorveRiaAddressRows] makes them. */
fun Flow<Result>.mapLorveRiaAddressRows(): Flow<Result> = map { lorveRiaAddressRows(it) }

/**
 * What the address page's view model does with each answer: the page's status follows it, and
 * the rows of a success become the list.
 */
fun Flow<Result>.onEachLorveRiaAddressRows(viewModel: DeliveryAddressViewModel): Flow<Result> =
    onEachResource<List<LorveRiaItem>>(
        onStatusChanged = {
            viewModel.events.value = DeliveryToAddressStatusViewState(
                when (it) {
                    is Success -> ContentStatus
                    is Failure -> ErrorResult(it.error)
                    is LoadingState -> LoadingStateAlt
                    else -> InitialStatus
                }
            )
        },
        onSuccess = { viewModel.addresses.value = DeliveryToAddressViewState(it) }
    )
