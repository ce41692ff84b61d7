/*
 * Enum with two values, subscription and temporary.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

enum class SubscriptionType { subscription, temporary }
