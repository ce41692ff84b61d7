/*
 * A three-valued enum whose constants carry no data beyond their name and ordinal.
 */
package fr.almefen.app.api.dto

enum class MessageEnumType {
    SEND,
    RECEIVED,
    HEADER,
}
